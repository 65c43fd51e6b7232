CREATE TABLE dic_land_type (
    land_type_id INTEGER PRIMARY KEY,
    land_type_name TEXT
);
INSERT INTO dic_land_type (land_type_id, land_type_name) VALUES (1, '水田');
INSERT INTO dic_land_type (land_type_id, land_type_name) VALUES (2, '旱地');
INSERT INTO dic_land_type (land_type_id, land_type_name) VALUES (3, '水浇地');
INSERT INTO dic_land_type (land_type_id, land_type_name) VALUES (4, '大棚');
INSERT INTO dic_land_type (land_type_id, land_type_name) VALUES (5, '果园');
INSERT INTO dic_land_type (land_type_id, land_type_name) VALUES (6, '林地');
