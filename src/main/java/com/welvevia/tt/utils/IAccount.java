/*
 * Callback contract invoked when an account logs in and when it logs out.
 */
package com.welvevia.tt.utils;

public interface IAccount {
    void onAccountLogin();

    void onAccountLogout();
}
