/*
 * Wraps a language name, which toString returns unchanged.
 */
package app.story;

public class Language {
    public String name;

    public Language(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return name;
    }
}
