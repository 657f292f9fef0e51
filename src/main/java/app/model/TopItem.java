/*
 * Plain holder pairing one resource id with a name, through public fields and getters.
 */
package app.model;

public class TopItem {
    public int resId;
    public String name;

    public TopItem(int idRes, String name) {
        this.resId = idRes;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Prints the id under the label idRes.
        return "ItemTop{" +
                "idRes=" + resId +
                ", name='" + name + '\'' +
                '}';
    }
}
