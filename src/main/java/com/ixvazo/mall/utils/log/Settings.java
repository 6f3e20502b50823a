package com.ixvazo.mall.utils.log;

/**
 * The settings a LogUtilPrinterInterface printer reports through getSettings().
 */
public class Settings {
}
