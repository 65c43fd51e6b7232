CREATE TABLE dic_input (
    input_id INTEGER PRIMARY KEY,
    input_code TEXT,
    input_sortkey TEXT,
    input_value TEXT,
    input_type TEXT,
    parent_code TEXT
);
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (1, 'A', 'nongyao', '农药', '0', NULL);
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (2, 'B', 'feiliao', '肥料', '0', NULL);
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (3, 'C', 'zhongzi', '种子', '0', NULL);
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (5, 'E', 'qita', '其他', '0', NULL);
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (11, 'A01', 'shachongji', '杀虫剂', '1', 'A');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (12, 'A02', 'shajunji', '杀菌剂', '1', 'A');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (13, 'A03', 'chucaoji', '除草剂', '1', 'A');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (14, 'A04', 'zhiwushengzhangtiaojieji', '植物生长调节剂', '1', 'A');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (15, 'A05', 'shengwuzhiji', '生物制剂', '1', 'A');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (21, 'B01', 'danfei', '氮肥', '1', 'B');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (22, 'B02', 'linfei', '磷肥', '1', 'B');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (23, 'B03', 'jiafei', '钾肥', '1', 'B');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (24, 'B04', 'fuhefei', '复合肥', '1', 'B');
INSERT INTO dic_input (input_id, input_code, input_sortkey, input_value, input_type, parent_code) VALUES (25, 'B05', 'youjifei', '有机肥', '1', 'B');
