CREATE TABLE dic_growth_cycle (
    growth_cycle_id INTEGER PRIMARY KEY,
    growth_cycle_value TEXT
);
INSERT INTO dic_growth_cycle (growth_cycle_id, growth_cycle_value) VALUES (1, '播种期');
INSERT INTO dic_growth_cycle (growth_cycle_id, growth_cycle_value) VALUES (2, '育苗期');
INSERT INTO dic_growth_cycle (growth_cycle_id, growth_cycle_value) VALUES (3, '生长期');
INSERT INTO dic_growth_cycle (growth_cycle_id, growth_cycle_value) VALUES (4, '开花期');
INSERT INTO dic_growth_cycle (growth_cycle_id, growth_cycle_value) VALUES (5, '结果期');
INSERT INTO dic_growth_cycle (growth_cycle_id, growth_cycle_value) VALUES (6, '收获期');
