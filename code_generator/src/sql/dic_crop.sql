CREATE TABLE dic_crop (
    crop_id INTEGER PRIMARY KEY,
    crop_code TEXT,
    crop_sortkey TEXT,
    crop_value TEXT,
    parent_code TEXT
);
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (1, '1', 'shucai', '蔬菜', NULL);
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (2, '2', 'shuiguo', '水果', NULL);
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (3, '3', 'liangyou', '粮油', NULL);
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (4, '4', 'junlei', '菌类', NULL);
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (5, '5', 'qita', '其他', NULL);
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (101, '101', 'baicai', '白菜', '1');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (102, '102', 'luobo', '萝卜', '1');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (103, '103', 'huanggua', '黄瓜', '1');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (104, '104', 'xihongshi', '西红柿', '1');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (105, '105', 'qiezi', '茄子', '1');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (106, '106', 'lajiao', '辣椒', '1');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (107, '107', 'bocai', '菠菜', '1');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (201, '201', 'pingguo', '苹果', '2');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (202, '202', 'li', '梨', '2');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (203, '203', 'tao', '桃', '2');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (204, '204', 'putao', '葡萄', '2');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (205, '205', 'xigua', '西瓜', '2');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (206, '206', 'caomei', '草莓', '2');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (301, '301', 'shuidao', '水稻', '3');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (302, '302', 'xiaomai', '小麦', '3');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (303, '303', 'yumi', '玉米', '3');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (304, '304', 'dadou', '大豆', '3');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (305, '305', 'huasheng', '花生', '3');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (306, '306', 'youcai', '油菜', '3');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (401, '401', 'xianggu', '香菇', '4');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (402, '402', 'pinggu', '平菇', '4');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (403, '403', 'jinzhengu', '金针菇', '4');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (404, '404', 'muer', '木耳', '4');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (405, '405', 'xingbaogu', '杏鲍菇', '4');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (501, '501', 'chaye', '茶叶', '5');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (502, '502', 'mianhua', '棉花', '5');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (503, '503', 'yancao', '烟草', '5');
INSERT INTO dic_crop (crop_id, crop_code, crop_sortkey, crop_value, parent_code) VALUES (504, '504', 'zhongyaocai', '中药材', '5');
