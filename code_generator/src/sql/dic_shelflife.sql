CREATE TABLE dic_shelflife (
    shelflife_id INTEGER PRIMARY KEY,
    shelflife_value TEXT
);
INSERT INTO dic_shelflife (shelflife_id, shelflife_value) VALUES (1, '6个月');
INSERT INTO dic_shelflife (shelflife_id, shelflife_value) VALUES (2, '1年');
INSERT INTO dic_shelflife (shelflife_id, shelflife_value) VALUES (3, '2年');
INSERT INTO dic_shelflife (shelflife_id, shelflife_value) VALUES (4, '3年');
INSERT INTO dic_shelflife (shelflife_id, shelflife_value) VALUES (5, '5年');
