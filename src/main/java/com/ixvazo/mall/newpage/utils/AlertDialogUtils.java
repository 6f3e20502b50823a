package com.ixvazo.mall.newpage.utils;

/**
 * The older pages' name for {@link com.ixvazo.mall.util.AlertDialogUtils} (showDialog and its
 * OnPositiveListener).
 */
public class AlertDialogUtils extends com.ixvazo.mall.util.AlertDialogUtils {
}
