CREATE TABLE dic_store_type (
    store_id INTEGER PRIMARY KEY,
    store_value TEXT
);
INSERT INTO dic_store_type (store_id, store_value) VALUES (1, '常温');
INSERT INTO dic_store_type (store_id, store_value) VALUES (2, '阴凉干燥');
INSERT INTO dic_store_type (store_id, store_value) VALUES (3, '避光');
INSERT INTO dic_store_type (store_id, store_value) VALUES (4, '冷藏');
INSERT INTO dic_store_type (store_id, store_value) VALUES (5, '冷冻');
