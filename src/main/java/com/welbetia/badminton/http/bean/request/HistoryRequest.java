/*
 * Request body carrying a user's viewing history as two lists, one of news ids and one of course
 * ids with a watched time. Every setter returns its own object, so both the list entries and the
 * outer request can each be built in one chained expression.
 */
package com.welbetia.badminton.http.bean.request;

import java.util.List;

public class HistoryRequest {

    public List<HNews> userNewsHistoryList;
    public List<HCourse> userCourseHistoryList;

    public HistoryRequest setUserNewsHistoryList(List<HNews> userNewsHistoryList) {
        this.userNewsHistoryList = userNewsHistoryList;
        return this;
    }

    public HistoryRequest setUserCourseHistoryList(List<HCourse> userCourseHistoryList) {
        this.userCourseHistoryList = userCourseHistoryList;
        return this;
    }

    public static class HNews {
        public String newsId;

        public HNews setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }
    }

    public static class HCourse {

        public String courseId;
        /**
         * Stays 0 unless setWatchedTime is called.
         */
        public int watchedTime = 0;

        public HCourse setCourseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        public HCourse setWatchedTime(int watchedTime) {
            this.watchedTime = watchedTime;
            return this;
        }
    }
}
