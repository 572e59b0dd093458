/*
 * Holds a name, an image String and an id set together by the only constructor; with no
 * no-argument constructor, each instance needs all three values up front, and setters may replace
 * them later.
 */
package com.quaratra.fgreedy.entity;

public class ModelHomeEntrance {
    public String name;
    public String image;
    public String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModelHomeEntrance(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }
}
