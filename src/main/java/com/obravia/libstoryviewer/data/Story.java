/*
 * Immutable record of one story, built once and read through its final fields.
 */
package com.obravia.libstoryviewer.data;

/**
 * One story: the picture's URL and when it was posted (ms since the epoch).
 */
public class Story {
    public final String url;
    public final long storyDate;

    public Story(String url, long storyDate) {
        this.url = url;
        this.storyDate = storyDate;
    }
}
