/*
 * Builds a new three-entry Language array on every call, in a fixed order.
 */
package app.story;

public class LanguageList {
    public static Language[] getLanguages() {
        Language[] result = new Language[3];
        result[0] = new Language("English");
        result[1] = new Language("Vietnamese");
        result[2] = new Language("China");

        return result;
    }
}
