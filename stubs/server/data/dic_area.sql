-- Areas for the stand-in server's dictionary dicarea (stubs/server, test scope): provinces, their
-- cities, counties and townships; parent_code NULL = a province. A sample of real names, not a full list.
CREATE TABLE dic_area (
    area_id INTEGER PRIMARY KEY,
    area_code TEXT,
    area_value TEXT,
    parent_code TEXT
);
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (1, '330000', '浙江省', NULL);
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (2, '330100', '杭州市', '330000');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (3, '330106', '西湖区', '330100');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (4, '330106001', '北山街道', '330106');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (5, '330106002', '西溪街道', '330106');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (6, '330110', '余杭区', '330100');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (7, '330110001', '良渚街道', '330110');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (8, '330110002', '仓前街道', '330110');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (9, '330200', '宁波市', '330000');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (10, '330203', '海曙区', '330200');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (11, '330203001', '南门街道', '330203');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (12, '330203002', '鼓楼街道', '330203');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (13, '330212', '鄞州区', '330200');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (14, '330212001', '钟公庙街道', '330212');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (15, '330212002', '首南街道', '330212');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (16, '370000', '山东省', NULL);
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (17, '370100', '济南市', '370000');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (18, '370102', '历下区', '370100');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (19, '370102001', '解放路街道', '370102');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (20, '370102002', '千佛山街道', '370102');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (21, '370114', '章丘区', '370100');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (22, '370114001', '明水街道', '370114');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (23, '370114002', '双山街道', '370114');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (24, '370700', '潍坊市', '370000');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (25, '370781', '青州市', '370700');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (26, '370781001', '王府街道', '370781');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (27, '370781002', '益都街道', '370781');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (28, '370783', '寿光市', '370700');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (29, '370783001', '圣城街道', '370783');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (30, '370783002', '孙家集街道', '370783');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (31, '510000', '四川省', NULL);
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (32, '510100', '成都市', '510000');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (33, '510116', '双流区', '510100');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (34, '510116001', '东升街道', '510116');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (35, '510116002', '九江街道', '510116');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (36, '510117', '郫都区', '510100');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (37, '510117001', '郫筒街道', '510117');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (38, '510117002', '犀浦街道', '510117');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (39, '511400', '眉山市', '510000');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (40, '511402', '东坡区', '511400');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (41, '511402001', '通惠街道', '511402');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (42, '511402002', '大石桥街道', '511402');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (43, '511423', '洪雅县', '511400');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (44, '511423001', '洪川镇', '511423');
INSERT INTO dic_area (area_id, area_code, area_value, parent_code) VALUES (45, '511423002', '止戈镇', '511423');
