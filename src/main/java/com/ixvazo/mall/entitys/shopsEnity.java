/*
 * Holds a reply whose data object carries a nested goods object next to the image address simg.
 * The goods object holds the id, name and remark. The class only stores these values; it has no
 * logic.
 */
package com.ixvazo.mall.entitys;

/**
 * Goods detail used for sharing (api_shops_goods + goods id): goods name/remark and the share image simg.
 */
public class shopsEnity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The goods sit one level down at data.goods, so reading its name takes null checks on
         * data and on goods.
         */
        private GoodsBean goods;
        /**
         * simg lies beside goods rather than inside it, so it stays available even when the goods
         * object is null.
         */
        private String simg;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public String getSimg() {
            return simg;
        }

        public void setSimg(String simg) {
            this.simg = simg;
        }

        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            /**
             * Null when the key is missing; callers building share text need a fallback.
             */
            private String goods_remark;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public void setGoods_remark(String goods_remark) {
                this.goods_remark = goods_remark;
            }
        }
    }
}
