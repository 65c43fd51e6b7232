CREATE TABLE dic_product_level (
    product_level_id INTEGER PRIMARY KEY,
    product_level_value TEXT
);
INSERT INTO dic_product_level (product_level_id, product_level_value) VALUES (1, '特级');
INSERT INTO dic_product_level (product_level_id, product_level_value) VALUES (2, '一级');
INSERT INTO dic_product_level (product_level_id, product_level_value) VALUES (3, '二级');
INSERT INTO dic_product_level (product_level_id, product_level_value) VALUES (4, '三级');
INSERT INTO dic_product_level (product_level_id, product_level_value) VALUES (5, '等外');
