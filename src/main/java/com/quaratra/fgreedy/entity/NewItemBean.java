/*
 * Holds one news item's title, summary, label, image, link, id, release time and reading volume as
 * public Strings, plus a list of image strings.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class NewItemBean {
    public String newImg;
    public String newTitle;
    public String newBriefIntroduction;
    public String url;
    public String newLabel;
    public String readingVolume;
    public String newId;
    public String releaseTime;
    public List<String> newImgList;
}
