/*
 * Supplies banner pages: subclasses give the page count and each page's view, and descriptions
 * default to empty.
 */
package com.ixvazo.mall.ui.banner;

import android.view.View;

public abstract class BannerAdapter
{

    public abstract int getCount();

    public abstract View getView( int position, View convertView );

    public String getBannerDesc( int position )
    {
        return "";
    }

}
