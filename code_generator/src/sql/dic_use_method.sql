CREATE TABLE dic_use_method (
    method_id INTEGER PRIMARY KEY,
    method_value TEXT
);
INSERT INTO dic_use_method (method_id, method_value) VALUES (1, '喷雾');
INSERT INTO dic_use_method (method_id, method_value) VALUES (2, '撒施');
INSERT INTO dic_use_method (method_id, method_value) VALUES (3, '冲施');
INSERT INTO dic_use_method (method_id, method_value) VALUES (4, '灌根');
INSERT INTO dic_use_method (method_id, method_value) VALUES (5, '拌种');
INSERT INTO dic_use_method (method_id, method_value) VALUES (6, '浸种');
