/*
 * Reads a text asset through the context held by MyAppliction. It therefore works only after
 * MyAppliction.onCreate has set that context.
 */
package com.jalvimex.user.Utils;

import com.jalvimex.user.MyAppliction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JSONUtils {

    /**
     * The text of an asset file, "" if it cannot be read.
     */
    public static String getOriginalFundData(String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(MyAppliction.getContext().getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line breaks and none are added back, so a file of several
                // lines is returned as one joined line.
                builder.append(line);
            }
        } catch (IOException e) {
            // On an error, whatever lines were read so far are returned. If the asset could not be
            // opened, an empty string is returned.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
