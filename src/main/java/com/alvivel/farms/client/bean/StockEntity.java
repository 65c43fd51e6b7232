package com.alvivel.farms.client.bean;

import java.util.List;

public class StockEntity {
    /**
     * Each of the four lists is null until assigned, not empty.
     */
    public List<StockInfo> change_list;
    public List<StockInfo> increase_list;
    public List<StockInfo> amplitude_list;
    public List<StockInfo> down_list;

    /**
     * rate is a primitive double that defaults to 0.0, while current_price is a String.
     */
    public static class StockInfo {
        public String current_price;
        public String stock_name;
        public String stock_code;
        public double rate;
    }
}
