/*
 * Common base for reply objects, making each one an IJson with a public no-argument constructor.
 */
package com.welvevia.tt.bean.json.recv;

import com.welvevia.tt.bean.json.IJson;

public class BaseJsonRecv implements IJson {
    private static final long serialVersionUID = 1L;

    public BaseJsonRecv() {
    }
}
