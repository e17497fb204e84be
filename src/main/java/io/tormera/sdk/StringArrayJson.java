/*
 * Converts String arrays to and from JSON with Gson, with null mapping to null both ways;
 * RoomRewardDao also uses the gson field for its advertising column.
 */
package io.tormera.sdk;

import com.google.gson.Gson;

public final class StringArrayJson {
    public final Gson gson = new Gson();

    public final String[] fromJson(String str) {
        if (str == null) {
            return null;
        }
        return (String[]) this.gson.fromJson(str, String[].class);
    }

    public final String toJson(String[] strArr) {
        return strArr == null ? null : this.gson.toJson(strArr);
    }
}
