/*
 * Marker type accepted as a message payload; it adds only Serializable.
 */
package com.welvevia.tt.bean.json;

import java.io.Serializable;

public interface IJson extends Serializable{

}
