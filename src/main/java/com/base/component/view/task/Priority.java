package com.base.component.view.task;

/**
 * 任务优先级比较
 */
public enum Priority {

    /**
     * Declaration order sets ordinal and compareTo: UI_TOP lowest, BG_LOW highest.
     */
    UI_TOP,
    UI_NORMAL,
    UI_LOW,

    DEFAULT,//默认最中间的位置

    BG_TOP,
    BG_NORMAL,
    BG_LOW,
    ;
}
