/*
 * Pairs a node name with a clicked flag. The only constructor sets both, and setters change them
 * later.
 */
package com.quaratra.fgreedy.entity;

public class TemplateBean {
    private String nodeName;
    private boolean isClicked;

    public TemplateBean(String nodeName, boolean isClicked) {
        this.nodeName = nodeName;
        this.isClicked = isClicked;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean isClicked() {
        return isClicked;
    }

    /**
     * The boolean uses the isX/setX accessor form, so the getter is isClicked(), not getClicked().
     */
    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }
}
