/*
 * Contract for a log printer: level methods d, e, w, i, v and wtf, methods taking JSON or XML
 * text, and printD and printE, each with a label, plus a getSettings accessor.
 */
package com.ixvazo.mall.utils.log;

public interface LogUtilPrinterInterface {
    Settings getSettings();

    void d(Object object, String label);

    void e(Object object, String label);

    void w(Object object, String label);

    void i(Object object, String label);

    void v(Object object, String label);

    void wtf(Object object, String label);

    void json(String json, String label);

    void xml(String xml, String label);

    void printD(Object object, String label);

    void printE(Object object, String label);
}
