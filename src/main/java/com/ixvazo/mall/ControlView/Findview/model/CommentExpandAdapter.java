/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.ixvazo.mall.ControlView.Findview.model;

public class CommentExpandAdapter {
}
