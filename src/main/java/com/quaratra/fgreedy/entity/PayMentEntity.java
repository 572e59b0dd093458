/*
 * Wraps a list of entries, each holding a title, body text and a checked flag.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class PayMentEntity {
    /**
     * Null until set, so a missing list and an empty list are different values.
     */
    public List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public static class NewsBean {
        public String title;
        public String content;
        /**
         * A primitive, so an entry starts unchecked (false) and can never be null, unlike title
         * and content.
         */
        public boolean check;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
