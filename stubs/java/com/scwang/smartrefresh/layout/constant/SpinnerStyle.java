// Small replacement of SmartRefreshLayout 1.x (SpinnerStyle), written for this project.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header/footer moves while the content is pulled: Translate slides it in with the
 * content, FixedBehind keeps it still behind the content.
 */
public enum SpinnerStyle {
    Translate,
    FixedBehind
}
