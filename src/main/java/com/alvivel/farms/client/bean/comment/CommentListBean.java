/*
 * Holds one parsed page of product comments. DatasBean carries the paging figures, and each
 * comment carries a score, a creation time and the JSON text of its CommentBean.
 */
package com.alvivel.farms.client.bean.comment;

import java.util.List;

/**
 * GET productcomment?filter_EQS_product_id: one page of comments.
 */
public class CommentListBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int totalRowCount;
        private int currentPageNum;
        private List<DataBean> data;

        public int getTotalRowCount() {
            return totalRowCount;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One comment on a product.
         */
        public static class DataBean {
            /**
             * A float, so fractional scores survive parsing; a missing score reads as 0.
             */
            private float productScore;
            /**
             * Kept as the server's text, not parsed into a date.
             */
            private String createTime;
            /**
             * JSON CommentBean.
             */
            private String commentDescription;

            public float getProductScore() {
                return productScore;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * The JSON text still has to be parsed into CommentBean before the content, author or
             * photos can be shown.
             */
            public String getCommentDescription() {
                return commentDescription;
            }
        }
    }
}
