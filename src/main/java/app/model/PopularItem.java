/*
 * Plain holder for a name and three resource ids, each exposed both as a public field and through
 * a getter.
 */
package app.model;

public class PopularItem {

    public int resBg1, resBg2, resBg3;
    public String name;

    public PopularItem(int resId1, int resId2, int resId3, String name) {
        this.resBg1 = resId1;
        this.resBg2 = resId2;
        this.resBg3 = resId3;
        this.name =  name;
    }

    public String getName() {
        return name;
    }

    public int getResBg1() {
        return resBg1;
    }

    public int getResBg2() {
        return resBg2;
    }

    public int getResBg3() {
        return resBg3;
    }

    @Override
    public String toString() {
        // Log output carries the label ITemPopular, so searching logs for this object must use
        // that text.
        return "ITemPopular{" +
                "resBg1=" + resBg1 +
                ", resBg2=" + resBg2 +
                ", resBg3=" + resBg3 +
                ", name='" + name + '\'' +
                '}';
    }
}
