/*
 * Holds one string, assigned in the constructor and read back through getText or the public field.
 */
package app.model2;

public class TextHolder {

    public String text;
    public TextHolder(String type, String name, String text){
        this.text=text;
    }
    public String getText() {
        return text;
    }

}
