/*
 * Priority levels ordered UI first, DEFAULT in the middle, background last.
 */
package com.base.component.view.task;

/**
 * 任务优先级比较
 */
public enum Priority {

    UI_TOP,
    UI_NORMAL,
    UI_LOW,

    DEFAULT,//默认最中间的位置

    BG_TOP,
    BG_NORMAL,
    BG_LOW,
    ;
}
