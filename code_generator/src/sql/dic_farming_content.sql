CREATE TABLE dic_farming_content (
    farming_content_id INTEGER PRIMARY KEY,
    farming_content_sortkey TEXT,
    farming_content_value TEXT
);
INSERT INTO dic_farming_content (farming_content_id, farming_content_sortkey, farming_content_value) VALUES (1, 'bozhong', '播种');
INSERT INTO dic_farming_content (farming_content_id, farming_content_sortkey, farming_content_value) VALUES (2, 'shifei', '施肥');
INSERT INTO dic_farming_content (farming_content_id, farming_content_sortkey, farming_content_value) VALUES (3, 'jiaoshui', '浇水');
INSERT INTO dic_farming_content (farming_content_id, farming_content_sortkey, farming_content_value) VALUES (4, 'chucao', '除草');
INSERT INTO dic_farming_content (farming_content_id, farming_content_sortkey, farming_content_value) VALUES (5, 'dayao', '打药');
INSERT INTO dic_farming_content (farming_content_id, farming_content_sortkey, farming_content_value) VALUES (6, 'xiujian', '修剪');
INSERT INTO dic_farming_content (farming_content_id, farming_content_sortkey, farming_content_value) VALUES (7, 'shouhuo', '收获');
