// Small replacement of AgentWeb 4.x (JsAccessEntrace), written for this project.
package com.just.agentweb;

/** Runs JavaScript in the current page. */
public interface JsAccessEntrace {

    /** js may carry a leading "javascript:". */
    void callJs(String js);
}
