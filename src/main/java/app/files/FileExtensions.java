/*
 * Takes a File's name and passes it to substringByLast with a dot delimiter, using the whole name
 * as the fallback value.
 */
package app.files;

import java.io.File;

import runtime.PreferenceUtils;

import app.text.StringExtensions;

import app.util.collect.Checks;

public abstract class FileExtensions extends PreferenceUtils {
    public static final String getExtension(File file) {
        String name = file.getName();
        Checks.checkNotNullValue(name, "name");
        return StringExtensions.substringByLast(name, ".", name);
    }
}
