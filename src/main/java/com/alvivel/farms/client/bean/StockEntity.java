/*
 * Groups four lists of StockInfo rows. Each row holds its price, name and code as strings and its
 * rate as a double.
 */
package com.alvivel.farms.client.bean;

import java.util.List;

public class StockEntity {
    public List<StockInfo> change_list;
    public List<StockInfo> increase_list;
    public List<StockInfo> amplitude_list;
    public List<StockInfo> down_list;

    public static class StockInfo {
        public String current_price;
        public String stock_name;
        public String stock_code;
        public double rate;
    }
}
