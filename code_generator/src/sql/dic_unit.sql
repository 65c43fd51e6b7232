CREATE TABLE dic_unit (
    unit_id INTEGER PRIMARY KEY,
    unit_type TEXT,
    unit_value TEXT
);
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (1, '重量', '克');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (2, '重量', '斤');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (3, '重量', '吨');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (4, '体积', '毫升');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (5, '体积', '升');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (6, '数量', '袋');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (7, '数量', '瓶');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (8, '数量', '箱');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (9, '数量', '包');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (10, '数量', '桶');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (11, '数量', '个');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (12, '数量', '株');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (13, '数量', '盒');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (14, '数量', '件');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (15, '数量', '筐');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (16, '面积', '亩');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (17, '面积', '平方米');
INSERT INTO dic_unit (unit_id, unit_type, unit_value) VALUES (18, '重量', 'KG');
