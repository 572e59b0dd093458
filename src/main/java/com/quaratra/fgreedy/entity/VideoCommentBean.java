/*
 * Models a comment with the author's nickname, avatar, time and text, plus a list of replies.
 * Replies repeat the same four fields but carry no list of their own, so this model holds at most
 * two levels.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class VideoCommentBean {
    public String commentContent;
    /**
     * Kept as the String received. No parsing happens here, so sorting by it orders the values as
     * text.
     */
    public String insertTime;
    public String userHeadimg;
    public String userNickname;
    /**
     * Null until set, so a missing reply list and an empty one are different values.
     */
    public List<SubordinateBean> subordinate;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public void setUserHeadimg(String userHeadimg) {
        this.userHeadimg = userHeadimg;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public List<SubordinateBean> getSubordinate() {
        return subordinate;
    }

    public void setSubordinate(List<SubordinateBean> subordinate) {
        this.subordinate = subordinate;
    }

    /**
     * Has the same fields as the outer class but is a separate type, so a SubordinateBean cannot
     * be stored where a VideoCommentBean is expected.
     */
    public static class SubordinateBean {
        public String commentContent;
        public String insertTime;
        public String userHeadimg;
        public String userNickname;

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getUserHeadimg() {
            return userHeadimg;
        }

        public void setUserHeadimg(String userHeadimg) {
            this.userHeadimg = userHeadimg;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }
    }
}
