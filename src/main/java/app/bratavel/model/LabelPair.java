/*
 * Holds two strings in public fields that anyone can reassign. The getters return them unchanged,
 * and nothing rejects null.
 */
package app.bratavel.model;

public class LabelPair {
    public String first;
    public String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
