-- Stand-in for the bureau's Oracle database: the H2 schema (MODE=Oracle) and sample rows that the
-- programs and tests run on. db.properties runs it on each connection, so it only creates what is
-- missing and merges its rows. Sample dates follow sysdate: D+1 is tomorrow.
create schema if not exists jhpt_jcsj;
create schema if not exists jhpt_jbt;

create table if not exists jhpt_jcsj.ljzd (ljpym varchar2(10) primary key, ljjc varchar2(10));

create table if not exists plan_train (plan_train_id varchar2(40) primary key, run_date varchar2(8),
  train_nbr varchar2(20), pre_train_id varchar2(40), next_train_id varchar2(40), plan_cross_id varchar2(40),
  group_serial_nbr number(5), plan_train_sign varchar2(40), train_sort number(5), pass_bureau varchar2(40),
  start_stn varchar2(50), end_stn varchar2(50), creat_type number(2), start_time date, end_time date,
  base_train_id varchar2(40), cmd_shortinfo varchar2(200), tel_shortinfo varchar2(200),
  token_psg_bureau varchar2(10), token_veh_bureau varchar2(10), highline_flag number(1));

create table if not exists plan_train_stn (plan_train_id varchar2(40), stn_index number(5), stn_bureau varchar2(10),
  arr_time date, dpt_time date, primary key (plan_train_id, stn_index));

create table if not exists jhpt_jbt.m_trainline_item_temp (parent_id varchar2(40), child_index number(5),
  bureau_short_name varchar2(10), source_time date, source_time_schedule_dates number(3), target_time date,
  target_time_schedule_dates number(3), primary key (parent_id, child_index));

create table if not exists plan_cross (plan_cross_id varchar2(40) primary key, base_cross_id varchar2(40),
  cross_name varchar2(200), base_chart_name varchar2(100), spare_flag varchar2(10), relevant_bureau varchar2(40),
  through_line varchar2(40), token_veh_bureau varchar2(10), token_veh_dept varchar2(50), token_veh_depot varchar2(50),
  token_psg_bureau varchar2(10), token_psg_dept varchar2(50), crh_type varchar2(50));

create table if not exists dic_rela_cross_post (base_chart_name varchar2(100), cross_name varchar2(200),
  relation_type number(2), post_id number(10), post_name varchar2(100), primary key (base_chart_name, cross_name, relation_type));

create table if not exists highline_cross (highline_cross_id varchar2(40) primary key, plan_cross_id varchar2(40),
  base_cross_id varchar2(40), cross_name varchar2(200), cross_bureau varchar2(10), cross_start_date varchar2(20),
  cross_end_date varchar2(20), cross_start_stn varchar2(50), cross_end_stn varchar2(50), spare_flag varchar2(10),
  relevant_bureau varchar2(40), through_line varchar2(40), token_veh_bureau varchar2(10), token_veh_depot varchar2(50),
  token_veh_dept varchar2(50), token_psg_bureau varchar2(10), token_psg_dept varchar2(50), crh_type varchar2(50),
  cross_date varchar2(20), creat_reason varchar2(2000), post_id number(10), post_name varchar2(100), creat_time date,
  cross_check_type number(2), vehicle_sub_type number(2), vehicle_check_type number(2));

create table if not exists highline_cross_train (highline_train_id varchar2(40) primary key,
  highline_cross_id varchar2(40) references highline_cross (highline_cross_id) on delete cascade,
  plan_train_id varchar2(40), train_sort number(5), train_nbr varchar2(20), run_date varchar2(20));

create table if not exists cmd_txtml (txtml_id number(10) primary key, ml_leixing varchar2(50), liushuihao varchar2(100),
  ml_mingcheng varchar2(100), bianzhi_time date, ml_danwei varchar2(100), ml_gongzhong varchar2(50),
  bianzhi_people varchar2(50), dangqian_zhuangtai varchar2(20), is_ml varchar2(10), ml_hao varchar2(20),
  faling_people varchar2(50));

create table if not exists cmd_txtml_item (item_id number(10) primary key, txtml_id number(10),
  large_content varchar2(4000), train_nbr varchar2(20), import_flag number(1) default 0);

create sequence if not exists seq_cmd_txtml start with 1000;
create sequence if not exists seq_cmd_txtml_item start with 50000;

merge into jhpt_jcsj.ljzd key (ljpym) values ('P', '京');
merge into jhpt_jcsj.ljzd key (ljpym) values ('H', '沪');

-- Commands: two of bureau P (41450 with its release person, 41451 important, 41452 an added train)
-- and one of bureau H.
merge into cmd_txtml key (txtml_id) values (1, '高铁计划命令', 'S-1', '高铁日计划命令', sysdate, '北京局计划调',
  '高铁计划', '李四', 'xinjian', 'ML', '1001', '王五');
merge into cmd_txtml key (txtml_id) values (2, '高铁计划命令', 'S-2', '高铁加开命令', sysdate + 1, '北京局计划调',
  '高铁计划', '李四', 'xinjian', 'ML', '1002', '赵六');
merge into cmd_txtml key (txtml_id) values (3, '高铁计划命令', 'S-3', '高铁日计划命令', sysdate + 1, '上海局计划调',
  '高铁计划', '孙八', 'xinjian', 'ML', '2001', '钱七');
merge into cmd_txtml_item key (item_id) values (41450, 1, '京沪高铁G1次、G2次按图开行。', null, 0);
merge into cmd_txtml_item key (item_id) values (41451, 1, '重点：G1次北京南站停站时间延长2分钟。', null, 1);
merge into cmd_txtml_item key (item_id) values (41452, 2, '加开G9次，北京南至上海虹桥。', 'G9', 0);
merge into cmd_txtml_item key (item_id) values (41453, 3, '沪宁城际按图开行。', null, 0);

-- Crosses of D+1: G1-G2 passes 京 (G1 by plan_train_stn, G2 by its base train); G3-G4 starts
-- outside 京, so G3 is found through G4's previous train; G5 reaches 京 only after midnight.
merge into plan_cross key (plan_cross_id) values ('PC1', 'BC1', 'G1-G2', 'CHART1', '0', '京,沪', '京沪高铁',
  'P', '北京动车段', '北京车辆段', 'P', '北京客运段', 'CRH380A');
merge into plan_cross key (plan_cross_id) values ('PC2', 'BC2', 'G3-G4', 'CHART1', '0', '沪,京', '京沪高铁',
  'H', '上海动车段', '上海车辆段', 'H', '上海客运段', 'CRH380B');
merge into plan_cross key (plan_cross_id) values ('PC3', 'BC3', 'G5', 'CHART1', '0', '京', '京沪高铁',
  'P', '北京动车段', '北京车辆段', 'P', '北京客运段', 'CRH380A');
merge into dic_rela_cross_post key (base_chart_name, cross_name, relation_type) values ('CHART1', 'G1-G2', 1, 101, '京沪高铁调度台');

merge into plan_train key (plan_train_id) values ('T1', to_char(sysdate + 1, 'yyyyMMdd'), 'G1', null, 'T2', 'PC1', 1, 'S1', 1,
  '京沪', '北京南', '上海虹桥', 1, trunc(sysdate) + 1 + 7/24.0, trunc(sysdate) + 1 + 12/24.0, null, '命令：G1次加挂', null, 'P', 'P', 1);
merge into plan_train key (plan_train_id) values ('T2', to_char(sysdate + 1, 'yyyyMMdd'), 'G2', 'T1', null, 'PC1', 1, 'S2', 2,
  '沪京', '上海虹桥', '北京南', 1, trunc(sysdate) + 1 + 13/24.0, trunc(sysdate) + 1 + 18/24.0, 'B2', null, '电报：G2次换车', 'P', 'P', 1);
merge into plan_train key (plan_train_id) values ('T3', to_char(sysdate + 1, 'yyyyMMdd'), 'G3', null, 'T4', 'PC2', 2, 'S3', 1,
  '沪', '上海虹桥', '南京南', 1, trunc(sysdate) + 1 + 6/24.0, trunc(sysdate) + 1 + 8/24.0, null, null, null, 'H', 'H', 1);
merge into plan_train key (plan_train_id) values ('T4', to_char(sysdate + 1, 'yyyyMMdd'), 'G4', 'T3', null, 'PC2', 2, 'S4', 2,
  '沪京', '南京南', '北京南', 1, trunc(sysdate) + 1 + 9/24.0, trunc(sysdate) + 1 + 13/24.0, null, null, null, 'H', 'H', 1);
merge into plan_train key (plan_train_id) values ('T5', to_char(sysdate + 1, 'yyyyMMdd'), 'G5', null, null, 'PC3', 3, 'S5', 1,
  '沪京', '上海虹桥', '北京南', 1, trunc(sysdate) + 1 + 20/24.0, trunc(sysdate) + 2 + 1/24.0, 'B5', null, null, 'P', 'P', 1);

merge into plan_train_stn key (plan_train_id, stn_index) values ('T1', 1, '京', trunc(sysdate) + 1 + 7/24.0, trunc(sysdate) + 1 + 7/24.0);
merge into plan_train_stn key (plan_train_id, stn_index) values ('T1', 2, '京', trunc(sysdate) + 1 + 8/24.0, trunc(sysdate) + 1 + 8.05/24);
merge into plan_train_stn key (plan_train_id, stn_index) values ('T1', 3, '沪', trunc(sysdate) + 1 + 12/24.0, trunc(sysdate) + 1 + 12/24.0);
merge into plan_train_stn key (plan_train_id, stn_index) values ('T4', 1, '沪', trunc(sysdate) + 1 + 9/24.0, trunc(sysdate) + 1 + 9/24.0);
merge into plan_train_stn key (plan_train_id, stn_index) values ('T4', 2, '京', trunc(sysdate) + 1 + 12/24.0, trunc(sysdate) + 1 + 13/24.0);

merge into jhpt_jbt.m_trainline_item_temp key (parent_id, child_index) values ('B2', 1, '沪',
  to_date('13:00:00', 'hh24:mi:ss'), 0, to_date('16:00:00', 'hh24:mi:ss'), 0);
merge into jhpt_jbt.m_trainline_item_temp key (parent_id, child_index) values ('B2', 2, '京',
  to_date('16:00:00', 'hh24:mi:ss'), 0, to_date('18:00:00', 'hh24:mi:ss'), 0);
merge into jhpt_jbt.m_trainline_item_temp key (parent_id, child_index) values ('B5', 1, '沪',
  to_date('20:00:00', 'hh24:mi:ss'), 0, to_date('23:30:00', 'hh24:mi:ss'), 0);
merge into jhpt_jbt.m_trainline_item_temp key (parent_id, child_index) values ('B5', 2, '京',
  to_date('23:30:00', 'hh24:mi:ss'), 0, to_date('01:00:00', 'hh24:mi:ss'), 1);
