/*
 * Reads a text file at a filesystem path into a list of its lines, decoded with a named charset.
 */
package cn.mibetia.supersdk.demo.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * File reading for the demo's optional init file.
 */
public class FileUtils {

    /**
     * @return the file's lines read in charsetName, or null when it can't be read
     */
    public static List<String> readFileToList(String path, String charsetName) {
        // The reader closes on both the return and the catch path; FileNotFoundException and an
        // unknown charset's UnsupportedEncodingException are IOExceptions, so they also give null.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charsetName))) {
            List<String> list = new ArrayList<>();
            String line;
            // readLine drops line endings and keeps blank lines as empty strings, so app1, a blank
            // line and pk9 give three entries.
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
