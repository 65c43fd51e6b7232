package com.alvivel.farms.client.bean.comment;

import java.util.List;

/**
 * A comment's text, author and photos, stored as JSON in productcomment.commentDescription.
 */
public class CommentBean {
    private String content;
    private String from;
    private List<String> pics;

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public List<String> getPics() {
        return pics;
    }
}
