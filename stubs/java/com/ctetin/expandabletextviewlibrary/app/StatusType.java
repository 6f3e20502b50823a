// Small replacement of ExpandableTextView (com.ctetin.expandabletextviewlibrary), written for this project.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether an ExpandableTextView shows its whole text (expanded) or the first lines (contracted). */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
