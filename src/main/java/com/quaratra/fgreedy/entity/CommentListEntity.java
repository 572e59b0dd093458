/*
 * Comment entry with a list of nested SubordinateBean entries. Both types implement
 * MultiItemEntity, so their getItemType chooses the layout in BaseMultiItemQuickAdapter. Each
 * field is public with a getter and setter.
 */
package com.quaratra.fgreedy.entity;

import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

public class CommentListEntity implements MultiItemEntity {
    public String commentContent;
    public String insertTime;
    public String userHeadimg;
    public String userNickname;
    /**
     * Returned by getItemType; an unset value is 0, so the adapter needs a layout for type 0 too.
     */
    public int itemType;
    /**
     * isColl is an int, not a boolean, and collectionCount is a plain int counter.
     */
    public int isColl;
    public int collectionCount;
    /**
     * Null until set.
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsColl() {
        return isColl;
    }

    public void setIsColl(int isColl) {
        this.isColl = isColl;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public List<SubordinateBean> getSubordinate() {
        return subordinate;
    }

    public void setSubordinate(List<SubordinateBean> subordinate) {
        this.subordinate = subordinate;
    }

    /**
     * Keeps the text, time, image and nickname fields and its own itemType, but has no counters
     * and no nested list. It also implements MultiItemEntity, so its entries can be listed in
     * BaseMultiItemQuickAdapter.
     */
    public static class SubordinateBean implements MultiItemEntity {
        public String commentContent;
        public String insertTime;
        public String userHeadimg;
        public String userNickname;
        public int itemType;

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

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
