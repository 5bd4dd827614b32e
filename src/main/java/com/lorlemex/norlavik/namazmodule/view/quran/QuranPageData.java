/*
 * Builds one fixed, ordered table of 604 QuranPageMapping rows and publishes it through a static
 * list that the class initializer fills exactly once. Each row is made from five integers: a
 * running number from 1 to 604, then a start pair (second and third values) and an end pair
 * (fourth and fifth values). The end pair of one row hands off to the start pair of the next. The
 * rows go into an array in order, and CommonUtils.listOf turns that array into the shared pages
 * list. Callers read the table through the static field or through getPages on the singleton
 * INSTANCE; the class holds no other state and never changes the table after initialization.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import java.util.List;
import app.util.common.CommonUtils;

/**
 * Final, with a private constructor, so the only object is INSTANCE, and the data lives entirely
 * in static state. The class has no lookup or search helpers. A caller that needs the row for a
 * given running number must index the list itself, using running number minus one, or scan it.
 */
public final class QuranPageData {

    /**
     * Java runs static initializers in the order they appear in the text, so this singleton is
     * built before the static block below assigns pages. The constructor here is empty, so nothing
     * breaks. A constructor that read pages, though, would see null during class initialization,
     * because the block that fills it has not run yet.
     */
    public static final QuranPageData INSTANCE = new QuranPageData();
    /**
     * Assigned only in the static block, and final, so it points to the same list for the class's
     * whole lifetime. It is shared by every caller. Whether the list rejects changes depends on
     * what CommonUtils.listOf returns, and that is not shown here. Callers should treat it as
     * read-only: a change made through it would be seen by every other reader.
     */
    public static final List<QuranPageMapping> pages;

    /**
     * Private and empty, so no other code can make a second copy. It must stay free of any reads
     * of pages, because of the initialization order described on INSTANCE.
     */
    private QuranPageData() {
    }

    /**
     * Returns the static list itself, not a copy. Two calls give the same reference, and the list
     * has 604 entries once the class is initialized. The method is an instance method only so
     * callers holding INSTANCE can reach the table. It does no work and cannot return null once
     * class initialization has finished.
     */
    public final List<QuranPageMapping> getPages() {
        return pages;
    }

    static {
        // Row 1 has the start pair (1,1) and the end pair (1,7), so it covers positions 1 through
        // 7 of group 1: 7 - 1 + 1 = 7 positions. Group 1 gets no further rows, because the next
        // row starts on group 2. A row's size within one group is end position minus start
        // position plus one. That is the rule to use when checking edits.
        QuranPageMapping mapping = new QuranPageMapping(1, 1, 1, 1, 7);
        // Row 2 starts group 2 at position 1, after group 1 closed at position 7 in row 1, and
        // covers 5 - 1 + 1 = 5 positions. When the group value moves up by one between rows, the
        // start position goes back to 1 rather than continuing the count.
        QuranPageMapping mapping1 = new QuranPageMapping(2, 2, 1, 2, 5);
        // Rows chain: the start position here, 6, is one past the previous row's end position, 5,
        // in the same group 2. Editing one row's end means editing the next row's start as well.
        // Otherwise positions are left out or counted twice. This row spans 16 - 6 + 1 = 11
        // positions.
        QuranPageMapping mapping2 = new QuranPageMapping(3, 2, 6, 2, 16);
        // Another link in the group-2 chain: 16 ends row 3, so 17 starts here, and the row runs to
        // 24, which is 8 positions. Row sizes vary from row to row, so no formula derives one row
        // from the next. The table has to be kept by hand.
        QuranPageMapping mapping3 = new QuranPageMapping(4, 2, 17, 2, 24);
        QuranPageMapping mapping4 = new QuranPageMapping(5, 2, 25, 2, 29);
        QuranPageMapping mapping5 = new QuranPageMapping(6, 2, 30, 2, 37);
        QuranPageMapping mapping6 = new QuranPageMapping(7, 2, 38, 2, 48);
        QuranPageMapping mapping7 = new QuranPageMapping(8, 2, 49, 2, 57);
        QuranPageMapping mapping8 = new QuranPageMapping(9, 2, 58, 2, 61);
        QuranPageMapping mapping9 = new QuranPageMapping(10, 2, 62, 2, 69);
        QuranPageMapping mapping10 = new QuranPageMapping(11, 2, 70, 2, 76);
        QuranPageMapping mapping11 = new QuranPageMapping(12, 2, 77, 2, 83);
        QuranPageMapping mapping12 = new QuranPageMapping(13, 2, 84, 2, 88);
        QuranPageMapping mapping13 = new QuranPageMapping(14, 2, 89, 2, 93);
        // Running number 15 sits in variable mapping14. Each variable name is one lower than the
        // running number it holds, from mapping holding 1 to mapping603 holding 604. Keep that
        // offset in mind when matching a variable in the array literal to its row.
        QuranPageMapping mapping14 = new QuranPageMapping(15, 2, 94, 2, 101);
        QuranPageMapping mapping15 = new QuranPageMapping(16, 2, 102, 2, 105);
        QuranPageMapping mapping16 = new QuranPageMapping(17, 2, 106, 2, 112);
        QuranPageMapping mapping17 = new QuranPageMapping(18, 2, 113, 2, 119);
        QuranPageMapping mapping18 = new QuranPageMapping(19, 2, 120, 2, 126);
        QuranPageMapping mapping19 = new QuranPageMapping(20, 2, 127, 2, 134);
        QuranPageMapping mapping20 = new QuranPageMapping(21, 2, 135, 2, 141);
        QuranPageMapping mapping21 = new QuranPageMapping(22, 2, 142, 2, 145);
        QuranPageMapping mapping22 = new QuranPageMapping(23, 2, 146, 2, 153);
        QuranPageMapping mapping23 = new QuranPageMapping(24, 2, 154, 2, 163);
        QuranPageMapping mapping24 = new QuranPageMapping(25, 2, 164, 2, 169);
        QuranPageMapping mapping25 = new QuranPageMapping(26, 2, 170, 2, 176);
        QuranPageMapping mapping26 = new QuranPageMapping(27, 2, 177, 2, 181);
        // Row 28 covers 182 through 186 of group 2, five positions. The next row picks up at 187,
        // keeping the chain unbroken within group 2.
        QuranPageMapping mapping27 = new QuranPageMapping(28, 2, 182, 2, 186);
        QuranPageMapping mapping28 = new QuranPageMapping(29, 2, 187, 2, 190);
        QuranPageMapping mapping29 = new QuranPageMapping(30, 2, 191, 2, 196);
        QuranPageMapping mapping30 = new QuranPageMapping(31, 2, 197, 2, 202);
        QuranPageMapping mapping31 = new QuranPageMapping(32, 2, 203, 2, 210);
        QuranPageMapping mapping32 = new QuranPageMapping(33, 2, 211, 2, 215);
        QuranPageMapping mapping33 = new QuranPageMapping(34, 2, 216, 2, 219);
        QuranPageMapping mapping34 = new QuranPageMapping(35, 2, 220, 2, 224);
        QuranPageMapping mapping35 = new QuranPageMapping(36, 2, 225, 2, 230);
        QuranPageMapping mapping36 = new QuranPageMapping(37, 2, 231, 2, 233);
        QuranPageMapping mapping37 = new QuranPageMapping(38, 2, 234, 2, 237);
        // Row 39 spans 238 through 245, which is 8 positions. It shows that rows in one group need
        // not be similar in size: rows 37 and 38 cover only 3 and 4 positions.
        QuranPageMapping mapping38 = new QuranPageMapping(39, 2, 238, 2, 245);
        QuranPageMapping mapping39 = new QuranPageMapping(40, 2, 246, 2, 248);
        QuranPageMapping mapping40 = new QuranPageMapping(41, 2, 249, 2, 252);
        QuranPageMapping mapping41 = new QuranPageMapping(42, 2, 253, 2, 256);
        QuranPageMapping mapping42 = new QuranPageMapping(43, 2, 257, 2, 259);
        QuranPageMapping mapping43 = new QuranPageMapping(44, 2, 260, 2, 264);
        QuranPageMapping mapping44 = new QuranPageMapping(45, 2, 265, 2, 269);
        QuranPageMapping mapping45 = new QuranPageMapping(46, 2, 270, 2, 274);
        QuranPageMapping mapping46 = new QuranPageMapping(47, 2, 275, 2, 281);
        // Here the start pair equals the end pair, (2,282), so row 48 covers a single position:
        // 282 - 282 + 1 = 1. Code that turns a row into a position range must treat equal
        // endpoints as one item, not as empty.
        QuranPageMapping mapping47 = new QuranPageMapping(48, 2, 282, 2, 282);
        // Row 49 closes group 2 at position 286. The next row opens group 3 at 1, so 286 is the
        // last group-2 position in the table. Group 2 is spread over rows 2 through 49, 48 rows in
        // all.
        QuranPageMapping mapping48 = new QuranPageMapping(49, 2, 283, 2, 286);
        // Row 50 starts group 3 on a fresh row, so nothing from group 2 shares this row. Compare
        // row 106, where one row holds the end of one group and the start of the next.
        QuranPageMapping mapping49 = new QuranPageMapping(50, 3, 1, 3, 9);
        QuranPageMapping mapping50 = new QuranPageMapping(51, 3, 10, 3, 15);
        QuranPageMapping mapping51 = new QuranPageMapping(52, 3, 16, 3, 22);
        QuranPageMapping mapping52 = new QuranPageMapping(53, 3, 23, 3, 29);
        QuranPageMapping mapping53 = new QuranPageMapping(54, 3, 30, 3, 37);
        QuranPageMapping mapping54 = new QuranPageMapping(55, 3, 38, 3, 45);
        QuranPageMapping mapping55 = new QuranPageMapping(56, 3, 46, 3, 52);
        QuranPageMapping mapping56 = new QuranPageMapping(57, 3, 53, 3, 61);
        QuranPageMapping mapping57 = new QuranPageMapping(58, 3, 62, 3, 70);
        QuranPageMapping mapping58 = new QuranPageMapping(59, 3, 71, 3, 77);
        QuranPageMapping mapping59 = new QuranPageMapping(60, 3, 78, 3, 83);
        QuranPageMapping mapping60 = new QuranPageMapping(61, 3, 84, 3, 91);
        QuranPageMapping mapping61 = new QuranPageMapping(62, 3, 92, 3, 100);
        QuranPageMapping mapping62 = new QuranPageMapping(63, 3, 101, 3, 108);
        QuranPageMapping mapping63 = new QuranPageMapping(64, 3, 109, 3, 115);
        QuranPageMapping mapping64 = new QuranPageMapping(65, 3, 116, 3, 121);
        // Row 66 runs from 122 to 132 of group 3, eleven positions, one of the larger group-3
        // rows. Larger and smaller spans sit side by side without any pattern the code relies on.
        QuranPageMapping mapping65 = new QuranPageMapping(66, 3, 122, 3, 132);
        QuranPageMapping mapping66 = new QuranPageMapping(67, 3, 133, 3, 140);
        QuranPageMapping mapping67 = new QuranPageMapping(68, 3, 141, 3, 148);
        QuranPageMapping mapping68 = new QuranPageMapping(69, 3, 149, 3, 153);
        QuranPageMapping mapping69 = new QuranPageMapping(70, 3, 154, 3, 157);
        QuranPageMapping mapping70 = new QuranPageMapping(71, 3, 158, 3, 165);
        QuranPageMapping mapping71 = new QuranPageMapping(72, 3, 166, 3, 173);
        QuranPageMapping mapping72 = new QuranPageMapping(73, 3, 174, 3, 180);
        QuranPageMapping mapping73 = new QuranPageMapping(74, 3, 181, 3, 186);
        QuranPageMapping mapping74 = new QuranPageMapping(75, 3, 187, 3, 194);
        // Row 76 ends group 3 at position 200. Group 3 fills running numbers 50 through 76, 27
        // rows.
        QuranPageMapping mapping75 = new QuranPageMapping(76, 3, 195, 3, 200);
        // Group 4 opens on row 77 at position 1 and runs, in this part, in short spans. This row
        // holds 1 through 6, six positions.
        QuranPageMapping mapping76 = new QuranPageMapping(77, 4, 1, 4, 6);
        QuranPageMapping mapping77 = new QuranPageMapping(78, 4, 7, 4, 11);
        // Row 79 holds only positions 12 through 14 of group 4, three positions. Small spans like
        // this are normal in the table and are not a sign of missing rows.
        QuranPageMapping mapping78 = new QuranPageMapping(79, 4, 12, 4, 14);
        QuranPageMapping mapping79 = new QuranPageMapping(80, 4, 15, 4, 19);
        QuranPageMapping mapping80 = new QuranPageMapping(81, 4, 20, 4, 23);
        QuranPageMapping mapping81 = new QuranPageMapping(82, 4, 24, 4, 26);
        QuranPageMapping mapping82 = new QuranPageMapping(83, 4, 27, 4, 33);
        QuranPageMapping mapping83 = new QuranPageMapping(84, 4, 34, 4, 37);
        QuranPageMapping mapping84 = new QuranPageMapping(85, 4, 38, 4, 44);
        QuranPageMapping mapping85 = new QuranPageMapping(86, 4, 45, 4, 51);
        QuranPageMapping mapping86 = new QuranPageMapping(87, 4, 52, 4, 59);
        QuranPageMapping mapping87 = new QuranPageMapping(88, 4, 60, 4, 65);
        QuranPageMapping mapping88 = new QuranPageMapping(89, 4, 66, 4, 74);
        QuranPageMapping mapping89 = new QuranPageMapping(90, 4, 75, 4, 79);
        QuranPageMapping mapping90 = new QuranPageMapping(91, 4, 80, 4, 86);
        QuranPageMapping mapping91 = new QuranPageMapping(92, 4, 87, 4, 91);
        QuranPageMapping mapping92 = new QuranPageMapping(93, 4, 92, 4, 94);
        QuranPageMapping mapping93 = new QuranPageMapping(94, 4, 95, 4, 101);
        QuranPageMapping mapping94 = new QuranPageMapping(95, 4, 102, 4, 105);
        QuranPageMapping mapping95 = new QuranPageMapping(96, 4, 106, 4, 113);
        QuranPageMapping mapping96 = new QuranPageMapping(97, 4, 114, 4, 121);
        QuranPageMapping mapping97 = new QuranPageMapping(98, 4, 122, 4, 127);
        QuranPageMapping mapping98 = new QuranPageMapping(99, 4, 128, 4, 134);
        QuranPageMapping mapping99 = new QuranPageMapping(100, 4, 135, 4, 140);
        QuranPageMapping mapping100 = new QuranPageMapping(101, 4, 141, 4, 147);
        QuranPageMapping mapping101 = new QuranPageMapping(102, 4, 148, 4, 154);
        QuranPageMapping mapping102 = new QuranPageMapping(103, 4, 155, 4, 162);
        QuranPageMapping mapping103 = new QuranPageMapping(104, 4, 163, 4, 170);
        QuranPageMapping mapping104 = new QuranPageMapping(105, 4, 171, 4, 175);
        // The start group (4) and the end group (5) differ. Row 106 takes positions 176 onward of
        // group 4 and then positions 1 and 2 of group 5. Group 4's last position is 176, since row
        // 107 starts group 5 at 3. A reader of these fields cannot assume both pairs name the same
        // group.
        QuranPageMapping mapping105 = new QuranPageMapping(106, 4, 176, 5, 2);
        // Row 107 continues group 5 at 3, one past the end pair (5,2) of the crossing row before
        // it. The chain runs across the group change the same way it runs inside a group.
        QuranPageMapping mapping106 = new QuranPageMapping(107, 5, 3, 5, 5);
        QuranPageMapping mapping107 = new QuranPageMapping(108, 5, 6, 5, 9);
        QuranPageMapping mapping108 = new QuranPageMapping(109, 5, 10, 5, 13);
        QuranPageMapping mapping109 = new QuranPageMapping(110, 5, 14, 5, 17);
        QuranPageMapping mapping110 = new QuranPageMapping(111, 5, 18, 5, 23);
        QuranPageMapping mapping111 = new QuranPageMapping(112, 5, 24, 5, 31);
        QuranPageMapping mapping112 = new QuranPageMapping(113, 5, 32, 5, 36);
        QuranPageMapping mapping113 = new QuranPageMapping(114, 5, 37, 5, 41);
        QuranPageMapping mapping114 = new QuranPageMapping(115, 5, 42, 5, 45);
        QuranPageMapping mapping115 = new QuranPageMapping(116, 5, 46, 5, 50);
        QuranPageMapping mapping116 = new QuranPageMapping(117, 5, 51, 5, 57);
        QuranPageMapping mapping117 = new QuranPageMapping(118, 5, 58, 5, 64);
        QuranPageMapping mapping118 = new QuranPageMapping(119, 5, 65, 5, 70);
        QuranPageMapping mapping119 = new QuranPageMapping(120, 5, 71, 5, 76);
        QuranPageMapping mapping120 = new QuranPageMapping(121, 5, 77, 5, 82);
        QuranPageMapping mapping121 = new QuranPageMapping(122, 5, 83, 5, 89);
        QuranPageMapping mapping122 = new QuranPageMapping(123, 5, 90, 5, 95);
        QuranPageMapping mapping123 = new QuranPageMapping(124, 5, 96, 5, 103);
        QuranPageMapping mapping124 = new QuranPageMapping(125, 5, 104, 5, 108);
        QuranPageMapping mapping125 = new QuranPageMapping(126, 5, 109, 5, 113);
        // Row 127 closes group 5 at position 120. The next row starts group 6 at position 1, a
        // clean break with no shared row.
        QuranPageMapping mapping126 = new QuranPageMapping(127, 5, 114, 5, 120);
        QuranPageMapping mapping127 = new QuranPageMapping(128, 6, 1, 6, 8);
        QuranPageMapping mapping128 = new QuranPageMapping(129, 6, 9, 6, 18);
        QuranPageMapping mapping129 = new QuranPageMapping(130, 6, 19, 6, 27);
        QuranPageMapping mapping130 = new QuranPageMapping(131, 6, 28, 6, 35);
        QuranPageMapping mapping131 = new QuranPageMapping(132, 6, 36, 6, 44);
        QuranPageMapping mapping132 = new QuranPageMapping(133, 6, 45, 6, 52);
        QuranPageMapping mapping133 = new QuranPageMapping(134, 6, 53, 6, 59);
        QuranPageMapping mapping134 = new QuranPageMapping(135, 6, 60, 6, 68);
        QuranPageMapping mapping135 = new QuranPageMapping(136, 6, 69, 6, 73);
        QuranPageMapping mapping136 = new QuranPageMapping(137, 6, 74, 6, 81);
        QuranPageMapping mapping137 = new QuranPageMapping(138, 6, 82, 6, 90);
        QuranPageMapping mapping138 = new QuranPageMapping(139, 6, 91, 6, 94);
        QuranPageMapping mapping139 = new QuranPageMapping(140, 6, 95, 6, 101);
        QuranPageMapping mapping140 = new QuranPageMapping(141, 6, 102, 6, 110);
        QuranPageMapping mapping141 = new QuranPageMapping(142, 6, 111, 6, 118);
        QuranPageMapping mapping142 = new QuranPageMapping(143, 6, 119, 6, 124);
        // Row 164 covers positions 105 through 120 of group 7: 120 - 105 + 1 = 16 positions, one
        // of the widest single-group spans in this early part of the table.
        QuranPageMapping mapping143 = new QuranPageMapping(144, 6, 125, 6, 131);
        QuranPageMapping mapping144 = new QuranPageMapping(145, 6, 132, 6, 137);
        QuranPageMapping mapping145 = new QuranPageMapping(146, 6, 138, 6, 142);
        QuranPageMapping mapping146 = new QuranPageMapping(147, 6, 143, 6, 146);
        QuranPageMapping mapping147 = new QuranPageMapping(148, 6, 147, 6, 151);
        QuranPageMapping mapping148 = new QuranPageMapping(149, 6, 152, 6, 157);
        QuranPageMapping mapping149 = new QuranPageMapping(150, 6, 158, 6, 165);
        QuranPageMapping mapping150 = new QuranPageMapping(151, 7, 1, 7, 11);
        QuranPageMapping mapping151 = new QuranPageMapping(152, 7, 12, 7, 22);
        QuranPageMapping mapping152 = new QuranPageMapping(153, 7, 23, 7, 30);
        QuranPageMapping mapping153 = new QuranPageMapping(154, 7, 31, 7, 37);
        QuranPageMapping mapping154 = new QuranPageMapping(155, 7, 38, 7, 43);
        QuranPageMapping mapping155 = new QuranPageMapping(156, 7, 44, 7, 51);
        QuranPageMapping mapping156 = new QuranPageMapping(157, 7, 52, 7, 57);
        QuranPageMapping mapping157 = new QuranPageMapping(158, 7, 58, 7, 67);
        QuranPageMapping mapping158 = new QuranPageMapping(159, 7, 68, 7, 73);
        QuranPageMapping mapping159 = new QuranPageMapping(160, 7, 74, 7, 81);
        QuranPageMapping mapping160 = new QuranPageMapping(161, 7, 82, 7, 87);
        QuranPageMapping mapping161 = new QuranPageMapping(162, 7, 88, 7, 95);
        QuranPageMapping mapping162 = new QuranPageMapping(163, 7, 96, 7, 104);
        QuranPageMapping mapping163 = new QuranPageMapping(164, 7, 105, 7, 120);
        QuranPageMapping mapping164 = new QuranPageMapping(165, 7, 121, 7, 130);
        QuranPageMapping mapping165 = new QuranPageMapping(166, 7, 131, 7, 137);
        QuranPageMapping mapping166 = new QuranPageMapping(167, 7, 138, 7, 143);
        QuranPageMapping mapping167 = new QuranPageMapping(168, 7, 144, 7, 149);
        QuranPageMapping mapping168 = new QuranPageMapping(169, 7, 150, 7, 155);
        QuranPageMapping mapping169 = new QuranPageMapping(170, 7, 156, 7, 159);
        QuranPageMapping mapping170 = new QuranPageMapping(171, 7, 160, 7, 163);
        QuranPageMapping mapping171 = new QuranPageMapping(172, 7, 164, 7, 170);
        QuranPageMapping mapping172 = new QuranPageMapping(173, 7, 171, 7, 178);
        QuranPageMapping mapping173 = new QuranPageMapping(174, 7, 179, 7, 187);
        QuranPageMapping mapping174 = new QuranPageMapping(175, 7, 188, 7, 195);
        // Row 176 ends group 7 at 206. Group 7 runs over rows 151 through 176, 26 rows.
        QuranPageMapping mapping175 = new QuranPageMapping(176, 7, 196, 7, 206);
        QuranPageMapping mapping176 = new QuranPageMapping(177, 8, 1, 8, 8);
        QuranPageMapping mapping177 = new QuranPageMapping(178, 8, 9, 8, 16);
        QuranPageMapping mapping178 = new QuranPageMapping(179, 8, 17, 8, 25);
        QuranPageMapping mapping179 = new QuranPageMapping(180, 8, 26, 8, 33);
        QuranPageMapping mapping180 = new QuranPageMapping(181, 8, 34, 8, 40);
        QuranPageMapping mapping181 = new QuranPageMapping(182, 8, 41, 8, 45);
        QuranPageMapping mapping182 = new QuranPageMapping(183, 8, 46, 8, 52);
        QuranPageMapping mapping183 = new QuranPageMapping(184, 8, 53, 8, 61);
        QuranPageMapping mapping184 = new QuranPageMapping(185, 8, 62, 8, 69);
        QuranPageMapping mapping185 = new QuranPageMapping(186, 8, 70, 8, 75);
        // Row 187 starts group 9 at position 1, right after row 186 closed group 8 at 75. Each
        // group change here comes at a row boundary, so the two pairs in this row share one group
        // value.
        QuranPageMapping mapping186 = new QuranPageMapping(187, 9, 1, 9, 6);
        QuranPageMapping mapping187 = new QuranPageMapping(188, 9, 7, 9, 13);
        QuranPageMapping mapping188 = new QuranPageMapping(189, 9, 14, 9, 20);
        QuranPageMapping mapping189 = new QuranPageMapping(190, 9, 21, 9, 26);
        QuranPageMapping mapping190 = new QuranPageMapping(191, 9, 27, 9, 31);
        QuranPageMapping mapping191 = new QuranPageMapping(192, 9, 32, 9, 36);
        QuranPageMapping mapping192 = new QuranPageMapping(193, 9, 37, 9, 40);
        QuranPageMapping mapping193 = new QuranPageMapping(194, 9, 41, 9, 47);
        QuranPageMapping mapping194 = new QuranPageMapping(195, 9, 48, 9, 54);
        QuranPageMapping mapping195 = new QuranPageMapping(196, 9, 55, 9, 61);
        QuranPageMapping mapping196 = new QuranPageMapping(197, 9, 62, 9, 68);
        QuranPageMapping mapping197 = new QuranPageMapping(198, 9, 69, 9, 72);
        QuranPageMapping mapping198 = new QuranPageMapping(199, 9, 73, 9, 79);
        QuranPageMapping mapping199 = new QuranPageMapping(200, 9, 80, 9, 86);
        QuranPageMapping mapping200 = new QuranPageMapping(201, 9, 87, 9, 93);
        QuranPageMapping mapping201 = new QuranPageMapping(202, 9, 94, 9, 99);
        QuranPageMapping mapping202 = new QuranPageMapping(203, 9, 100, 9, 106);
        QuranPageMapping mapping203 = new QuranPageMapping(204, 9, 107, 9, 111);
        QuranPageMapping mapping204 = new QuranPageMapping(205, 9, 112, 9, 117);
        QuranPageMapping mapping205 = new QuranPageMapping(206, 9, 118, 9, 122);
        // Row 207 ends group 9 at 129. Then group 10 begins afresh on row 208.
        QuranPageMapping mapping206 = new QuranPageMapping(207, 9, 123, 9, 129);
        QuranPageMapping mapping207 = new QuranPageMapping(208, 10, 1, 10, 6);
        QuranPageMapping mapping208 = new QuranPageMapping(209, 10, 7, 10, 14);
        QuranPageMapping mapping209 = new QuranPageMapping(210, 10, 15, 10, 20);
        QuranPageMapping mapping210 = new QuranPageMapping(211, 10, 21, 10, 25);
        QuranPageMapping mapping211 = new QuranPageMapping(212, 10, 26, 10, 33);
        QuranPageMapping mapping212 = new QuranPageMapping(213, 10, 34, 10, 42);
        QuranPageMapping mapping213 = new QuranPageMapping(214, 10, 43, 10, 53);
        QuranPageMapping mapping214 = new QuranPageMapping(215, 10, 54, 10, 61);
        QuranPageMapping mapping215 = new QuranPageMapping(216, 10, 62, 10, 70);
        QuranPageMapping mapping216 = new QuranPageMapping(217, 10, 71, 10, 78);
        QuranPageMapping mapping217 = new QuranPageMapping(218, 10, 79, 10, 88);
        QuranPageMapping mapping218 = new QuranPageMapping(219, 10, 89, 10, 97);
        QuranPageMapping mapping219 = new QuranPageMapping(220, 10, 98, 10, 106);
        // Row 221 crosses a group boundary: it finishes group 10 at position 107 and runs into
        // group 11 up to position 5. Row 222 then goes on from (11,6).
        QuranPageMapping mapping220 = new QuranPageMapping(221, 10, 107, 11, 5);
        QuranPageMapping mapping221 = new QuranPageMapping(222, 11, 6, 11, 12);
        QuranPageMapping mapping222 = new QuranPageMapping(223, 11, 13, 11, 19);
        QuranPageMapping mapping223 = new QuranPageMapping(224, 11, 20, 11, 28);
        QuranPageMapping mapping224 = new QuranPageMapping(225, 11, 29, 11, 37);
        QuranPageMapping mapping225 = new QuranPageMapping(226, 11, 38, 11, 45);
        QuranPageMapping mapping226 = new QuranPageMapping(227, 11, 46, 11, 53);
        QuranPageMapping mapping227 = new QuranPageMapping(228, 11, 54, 11, 62);
        QuranPageMapping mapping228 = new QuranPageMapping(229, 11, 63, 11, 71);
        QuranPageMapping mapping229 = new QuranPageMapping(230, 11, 72, 11, 81);
        QuranPageMapping mapping230 = new QuranPageMapping(231, 11, 82, 11, 88);
        QuranPageMapping mapping231 = new QuranPageMapping(232, 11, 89, 11, 97);
        QuranPageMapping mapping232 = new QuranPageMapping(233, 11, 98, 11, 108);
        QuranPageMapping mapping233 = new QuranPageMapping(234, 11, 109, 11, 117);
        // Another crossing row. It takes positions 118 onward of group 11 and ends at (12,4), so
        // group 11 closes at 118 in practice and group 12 starts inside this row.
        QuranPageMapping mapping234 = new QuranPageMapping(235, 11, 118, 12, 4);
        QuranPageMapping mapping235 = new QuranPageMapping(236, 12, 5, 12, 14);
        QuranPageMapping mapping236 = new QuranPageMapping(237, 12, 15, 12, 22);
        QuranPageMapping mapping237 = new QuranPageMapping(238, 12, 23, 12, 30);
        QuranPageMapping mapping238 = new QuranPageMapping(239, 12, 31, 12, 37);
        QuranPageMapping mapping239 = new QuranPageMapping(240, 12, 38, 12, 43);
        QuranPageMapping mapping240 = new QuranPageMapping(241, 12, 44, 12, 52);
        QuranPageMapping mapping241 = new QuranPageMapping(242, 12, 53, 12, 63);
        QuranPageMapping mapping242 = new QuranPageMapping(243, 12, 64, 12, 69);
        QuranPageMapping mapping243 = new QuranPageMapping(244, 12, 70, 12, 78);
        QuranPageMapping mapping244 = new QuranPageMapping(245, 12, 79, 12, 86);
        QuranPageMapping mapping245 = new QuranPageMapping(246, 12, 87, 12, 95);
        QuranPageMapping mapping246 = new QuranPageMapping(247, 12, 96, 12, 103);
        QuranPageMapping mapping247 = new QuranPageMapping(248, 12, 104, 12, 111);
        QuranPageMapping mapping248 = new QuranPageMapping(249, 13, 1, 13, 5);
        QuranPageMapping mapping249 = new QuranPageMapping(250, 13, 6, 13, 13);
        QuranPageMapping mapping250 = new QuranPageMapping(251, 13, 14, 13, 18);
        QuranPageMapping mapping251 = new QuranPageMapping(252, 13, 19, 13, 28);
        QuranPageMapping mapping252 = new QuranPageMapping(253, 13, 29, 13, 34);
        QuranPageMapping mapping253 = new QuranPageMapping(254, 13, 35, 13, 42);
        // Row 255 starts at (13,43) and ends at (14,5). Group 13 is the shortest group so far,
        // covered by only rows 249 through 255.
        QuranPageMapping mapping254 = new QuranPageMapping(255, 13, 43, 14, 5);
        QuranPageMapping mapping255 = new QuranPageMapping(256, 14, 6, 14, 10);
        QuranPageMapping mapping256 = new QuranPageMapping(257, 14, 11, 14, 18);
        QuranPageMapping mapping257 = new QuranPageMapping(258, 14, 19, 14, 24);
        QuranPageMapping mapping258 = new QuranPageMapping(259, 14, 25, 14, 33);
        QuranPageMapping mapping259 = new QuranPageMapping(260, 14, 34, 14, 42);
        QuranPageMapping mapping260 = new QuranPageMapping(261, 14, 43, 14, 52);
        // Group 15 begins on its own row, 262, at position 1, with wide spans: 1 - 15 here is 15
        // positions, followed by 16 - 31, which is 16.
        QuranPageMapping mapping261 = new QuranPageMapping(262, 15, 1, 15, 15);
        QuranPageMapping mapping262 = new QuranPageMapping(263, 15, 16, 15, 31);
        QuranPageMapping mapping263 = new QuranPageMapping(264, 15, 32, 15, 51);
        QuranPageMapping mapping264 = new QuranPageMapping(265, 15, 52, 15, 70);
        QuranPageMapping mapping265 = new QuranPageMapping(266, 15, 71, 15, 90);
        // Row 267 moves from group 15, starting at 91, into group 16, ending at 6. The next row
        // picks up at (16,7).
        QuranPageMapping mapping266 = new QuranPageMapping(267, 15, 91, 16, 6);
        QuranPageMapping mapping267 = new QuranPageMapping(268, 16, 7, 16, 14);
        QuranPageMapping mapping268 = new QuranPageMapping(269, 16, 15, 16, 26);
        QuranPageMapping mapping269 = new QuranPageMapping(270, 16, 27, 16, 34);
        QuranPageMapping mapping270 = new QuranPageMapping(271, 16, 35, 16, 42);
        QuranPageMapping mapping271 = new QuranPageMapping(272, 16, 43, 16, 54);
        QuranPageMapping mapping272 = new QuranPageMapping(273, 16, 55, 16, 64);
        QuranPageMapping mapping273 = new QuranPageMapping(274, 16, 65, 16, 72);
        QuranPageMapping mapping274 = new QuranPageMapping(275, 16, 73, 16, 79);
        QuranPageMapping mapping275 = new QuranPageMapping(276, 16, 80, 16, 87);
        QuranPageMapping mapping276 = new QuranPageMapping(277, 16, 88, 16, 93);
        QuranPageMapping mapping277 = new QuranPageMapping(278, 16, 94, 16, 102);
        QuranPageMapping mapping278 = new QuranPageMapping(279, 16, 103, 16, 110);
        QuranPageMapping mapping279 = new QuranPageMapping(280, 16, 111, 16, 118);
        // Row 281 closes group 16 at 128 with a 10-position span: 128 - 119 + 1.
        QuranPageMapping mapping280 = new QuranPageMapping(281, 16, 119, 16, 128);
        QuranPageMapping mapping281 = new QuranPageMapping(282, 17, 1, 17, 7);
        QuranPageMapping mapping282 = new QuranPageMapping(283, 17, 8, 17, 17);
        QuranPageMapping mapping283 = new QuranPageMapping(284, 17, 18, 17, 27);
        QuranPageMapping mapping284 = new QuranPageMapping(285, 17, 28, 17, 38);
        QuranPageMapping mapping285 = new QuranPageMapping(286, 17, 39, 17, 49);
        QuranPageMapping mapping286 = new QuranPageMapping(287, 17, 50, 17, 58);
        QuranPageMapping mapping287 = new QuranPageMapping(288, 17, 59, 17, 66);
        QuranPageMapping mapping288 = new QuranPageMapping(289, 17, 67, 17, 75);
        QuranPageMapping mapping289 = new QuranPageMapping(290, 17, 76, 17, 86);
        QuranPageMapping mapping290 = new QuranPageMapping(291, 17, 87, 17, 96);
        QuranPageMapping mapping291 = new QuranPageMapping(292, 17, 97, 17, 104);
        // Row 293 links group 17, starting at 105, to group 18, ending at 4. Group 18 then
        // continues from 5 on row 294.
        QuranPageMapping mapping292 = new QuranPageMapping(293, 17, 105, 18, 4);
        QuranPageMapping mapping293 = new QuranPageMapping(294, 18, 5, 18, 15);
        QuranPageMapping mapping294 = new QuranPageMapping(295, 18, 16, 18, 20);
        QuranPageMapping mapping295 = new QuranPageMapping(296, 18, 21, 18, 27);
        QuranPageMapping mapping296 = new QuranPageMapping(297, 18, 28, 18, 34);
        QuranPageMapping mapping297 = new QuranPageMapping(298, 18, 35, 18, 45);
        QuranPageMapping mapping298 = new QuranPageMapping(299, 18, 46, 18, 53);
        QuranPageMapping mapping299 = new QuranPageMapping(300, 18, 54, 18, 61);
        QuranPageMapping mapping300 = new QuranPageMapping(301, 18, 62, 18, 74);
        QuranPageMapping mapping301 = new QuranPageMapping(302, 18, 75, 18, 83);
        QuranPageMapping mapping302 = new QuranPageMapping(303, 18, 84, 18, 97);
        QuranPageMapping mapping303 = new QuranPageMapping(304, 18, 98, 18, 110);
        QuranPageMapping mapping304 = new QuranPageMapping(305, 19, 1, 19, 11);
        QuranPageMapping mapping305 = new QuranPageMapping(306, 19, 12, 19, 25);
        QuranPageMapping mapping306 = new QuranPageMapping(307, 19, 26, 19, 38);
        QuranPageMapping mapping307 = new QuranPageMapping(308, 19, 39, 19, 51);
        QuranPageMapping mapping308 = new QuranPageMapping(309, 19, 52, 19, 64);
        QuranPageMapping mapping309 = new QuranPageMapping(310, 19, 65, 19, 76);
        QuranPageMapping mapping310 = new QuranPageMapping(311, 19, 77, 19, 95);
        // Row 312 spans from (19,96) to (20,12). Under the size rule it holds whatever remains of
        // group 19 after position 95, plus positions 1 through 12 of group 20.
        QuranPageMapping mapping311 = new QuranPageMapping(312, 19, 96, 20, 12);
        // Row 313 covers 13 through 37 of group 20: 37 - 13 + 1 = 25 positions, a wide
        // single-group span. Spans this large would break any code that assumed a small fixed row
        // size.
        QuranPageMapping mapping312 = new QuranPageMapping(313, 20, 13, 20, 37);
        QuranPageMapping mapping313 = new QuranPageMapping(314, 20, 38, 20, 51);
        QuranPageMapping mapping314 = new QuranPageMapping(315, 20, 52, 20, 64);
        QuranPageMapping mapping315 = new QuranPageMapping(316, 20, 65, 20, 76);
        QuranPageMapping mapping316 = new QuranPageMapping(317, 20, 77, 20, 87);
        QuranPageMapping mapping317 = new QuranPageMapping(318, 20, 88, 20, 98);
        QuranPageMapping mapping318 = new QuranPageMapping(319, 20, 99, 20, 113);
        QuranPageMapping mapping319 = new QuranPageMapping(320, 20, 114, 20, 125);
        QuranPageMapping mapping320 = new QuranPageMapping(321, 20, 126, 20, 135);
        QuranPageMapping mapping321 = new QuranPageMapping(322, 21, 1, 21, 10);
        QuranPageMapping mapping322 = new QuranPageMapping(323, 21, 11, 21, 24);
        QuranPageMapping mapping323 = new QuranPageMapping(324, 21, 25, 21, 35);
        QuranPageMapping mapping324 = new QuranPageMapping(325, 21, 36, 21, 44);
        QuranPageMapping mapping325 = new QuranPageMapping(326, 21, 45, 21, 57);
        QuranPageMapping mapping326 = new QuranPageMapping(327, 21, 58, 21, 72);
        QuranPageMapping mapping327 = new QuranPageMapping(328, 21, 73, 21, 81);
        QuranPageMapping mapping328 = new QuranPageMapping(329, 21, 82, 21, 90);
        QuranPageMapping mapping329 = new QuranPageMapping(330, 21, 91, 21, 101);
        QuranPageMapping mapping330 = new QuranPageMapping(331, 21, 102, 21, 112);
        QuranPageMapping mapping331 = new QuranPageMapping(332, 22, 1, 22, 5);
        QuranPageMapping mapping332 = new QuranPageMapping(333, 22, 6, 22, 15);
        QuranPageMapping mapping333 = new QuranPageMapping(334, 22, 16, 22, 23);
        QuranPageMapping mapping334 = new QuranPageMapping(335, 22, 24, 22, 30);
        QuranPageMapping mapping335 = new QuranPageMapping(336, 22, 31, 22, 38);
        QuranPageMapping mapping336 = new QuranPageMapping(337, 22, 39, 22, 46);
        QuranPageMapping mapping337 = new QuranPageMapping(338, 22, 47, 22, 55);
        // Row 359 crosses from group 24, starting at 62, into group 25, ending at 2. Row 360 then
        // continues at (25,3).
        QuranPageMapping mapping338 = new QuranPageMapping(339, 22, 56, 22, 64);
        QuranPageMapping mapping339 = new QuranPageMapping(340, 22, 65, 22, 72);
        QuranPageMapping mapping340 = new QuranPageMapping(341, 22, 73, 22, 78);
        QuranPageMapping mapping341 = new QuranPageMapping(342, 23, 1, 23, 17);
        QuranPageMapping mapping342 = new QuranPageMapping(343, 23, 18, 23, 27);
        QuranPageMapping mapping343 = new QuranPageMapping(344, 23, 28, 23, 42);
        QuranPageMapping mapping344 = new QuranPageMapping(345, 23, 43, 23, 59);
        QuranPageMapping mapping345 = new QuranPageMapping(346, 23, 60, 23, 74);
        QuranPageMapping mapping346 = new QuranPageMapping(347, 23, 75, 23, 89);
        QuranPageMapping mapping347 = new QuranPageMapping(348, 23, 90, 23, 104);
        QuranPageMapping mapping348 = new QuranPageMapping(349, 23, 105, 23, 118);
        QuranPageMapping mapping349 = new QuranPageMapping(350, 24, 1, 24, 10);
        QuranPageMapping mapping350 = new QuranPageMapping(351, 24, 11, 24, 20);
        QuranPageMapping mapping351 = new QuranPageMapping(352, 24, 21, 24, 27);
        QuranPageMapping mapping352 = new QuranPageMapping(353, 24, 28, 24, 31);
        QuranPageMapping mapping353 = new QuranPageMapping(354, 24, 32, 24, 36);
        QuranPageMapping mapping354 = new QuranPageMapping(355, 24, 37, 24, 43);
        QuranPageMapping mapping355 = new QuranPageMapping(356, 24, 44, 24, 53);
        QuranPageMapping mapping356 = new QuranPageMapping(357, 24, 54, 24, 58);
        QuranPageMapping mapping357 = new QuranPageMapping(358, 24, 59, 24, 61);
        QuranPageMapping mapping358 = new QuranPageMapping(359, 24, 62, 25, 2);
        QuranPageMapping mapping359 = new QuranPageMapping(360, 25, 3, 25, 11);
        QuranPageMapping mapping360 = new QuranPageMapping(361, 25, 12, 25, 20);
        QuranPageMapping mapping361 = new QuranPageMapping(362, 25, 21, 25, 32);
        QuranPageMapping mapping362 = new QuranPageMapping(363, 25, 33, 25, 43);
        QuranPageMapping mapping363 = new QuranPageMapping(364, 25, 44, 25, 55);
        QuranPageMapping mapping364 = new QuranPageMapping(365, 25, 56, 25, 67);
        QuranPageMapping mapping365 = new QuranPageMapping(366, 25, 68, 25, 77);
        // Group 26 starts on row 367 and moves through wide spans, for example 1 - 19 here and 84
        // - 111, which is 28 positions, a few rows on. Position counts per row are not bounded by
        // any rule in this class.
        QuranPageMapping mapping366 = new QuranPageMapping(367, 26, 1, 26, 19);
        QuranPageMapping mapping367 = new QuranPageMapping(368, 26, 20, 26, 39);
        QuranPageMapping mapping368 = new QuranPageMapping(369, 26, 40, 26, 60);
        QuranPageMapping mapping369 = new QuranPageMapping(370, 26, 61, 26, 83);
        QuranPageMapping mapping370 = new QuranPageMapping(371, 26, 84, 26, 111);
        QuranPageMapping mapping371 = new QuranPageMapping(372, 26, 112, 26, 136);
        QuranPageMapping mapping372 = new QuranPageMapping(373, 26, 137, 26, 159);
        QuranPageMapping mapping373 = new QuranPageMapping(374, 26, 160, 26, 183);
        QuranPageMapping mapping374 = new QuranPageMapping(375, 26, 184, 26, 206);
        // Row 376 ends group 26 at 227, the highest position value seen in the table.
        QuranPageMapping mapping375 = new QuranPageMapping(376, 26, 207, 26, 227);
        QuranPageMapping mapping376 = new QuranPageMapping(377, 27, 1, 27, 13);
        QuranPageMapping mapping377 = new QuranPageMapping(378, 27, 14, 27, 22);
        QuranPageMapping mapping378 = new QuranPageMapping(379, 27, 23, 27, 35);
        QuranPageMapping mapping379 = new QuranPageMapping(380, 27, 36, 27, 44);
        QuranPageMapping mapping380 = new QuranPageMapping(381, 27, 45, 27, 55);
        QuranPageMapping mapping381 = new QuranPageMapping(382, 27, 56, 27, 63);
        QuranPageMapping mapping382 = new QuranPageMapping(383, 27, 64, 27, 76);
        QuranPageMapping mapping383 = new QuranPageMapping(384, 27, 77, 27, 88);
        QuranPageMapping mapping384 = new QuranPageMapping(385, 27, 89, 28, 5);
        QuranPageMapping mapping385 = new QuranPageMapping(386, 28, 6, 28, 13);
        QuranPageMapping mapping386 = new QuranPageMapping(387, 28, 14, 28, 21);
        QuranPageMapping mapping387 = new QuranPageMapping(388, 28, 22, 28, 28);
        QuranPageMapping mapping388 = new QuranPageMapping(389, 28, 29, 28, 35);
        QuranPageMapping mapping389 = new QuranPageMapping(390, 28, 36, 28, 43);
        QuranPageMapping mapping390 = new QuranPageMapping(391, 28, 44, 28, 50);
        QuranPageMapping mapping391 = new QuranPageMapping(392, 28, 51, 28, 59);
        QuranPageMapping mapping392 = new QuranPageMapping(393, 28, 60, 28, 70);
        QuranPageMapping mapping393 = new QuranPageMapping(394, 28, 71, 28, 77);
        QuranPageMapping mapping394 = new QuranPageMapping(395, 28, 78, 28, 84);
        QuranPageMapping mapping395 = new QuranPageMapping(396, 28, 85, 29, 6);
        QuranPageMapping mapping396 = new QuranPageMapping(397, 29, 7, 29, 14);
        QuranPageMapping mapping397 = new QuranPageMapping(398, 29, 15, 29, 23);
        QuranPageMapping mapping398 = new QuranPageMapping(399, 29, 24, 29, 30);
        QuranPageMapping mapping399 = new QuranPageMapping(400, 29, 31, 29, 38);
        QuranPageMapping mapping400 = new QuranPageMapping(401, 29, 39, 29, 45);
        QuranPageMapping mapping401 = new QuranPageMapping(402, 29, 46, 29, 52);
        QuranPageMapping mapping402 = new QuranPageMapping(403, 29, 53, 29, 63);
        QuranPageMapping mapping403 = new QuranPageMapping(404, 29, 64, 30, 5);
        QuranPageMapping mapping404 = new QuranPageMapping(405, 30, 6, 30, 15);
        QuranPageMapping mapping405 = new QuranPageMapping(406, 30, 16, 30, 24);
        QuranPageMapping mapping406 = new QuranPageMapping(407, 30, 25, 30, 32);
        QuranPageMapping mapping407 = new QuranPageMapping(408, 30, 33, 30, 41);
        QuranPageMapping mapping408 = new QuranPageMapping(409, 30, 42, 30, 50);
        QuranPageMapping mapping409 = new QuranPageMapping(410, 30, 51, 30, 60);
        QuranPageMapping mapping410 = new QuranPageMapping(411, 31, 1, 31, 11);
        QuranPageMapping mapping411 = new QuranPageMapping(412, 31, 12, 31, 19);
        QuranPageMapping mapping412 = new QuranPageMapping(413, 31, 20, 31, 28);
        QuranPageMapping mapping413 = new QuranPageMapping(414, 31, 29, 31, 34);
        // Group 32 takes exactly three rows, 415 through 417: 1 - 11, 12 - 20 and 21 - 30. The
        // next row starts group 33 at 1.
        QuranPageMapping mapping414 = new QuranPageMapping(415, 32, 1, 32, 11);
        QuranPageMapping mapping415 = new QuranPageMapping(416, 32, 12, 32, 20);
        QuranPageMapping mapping416 = new QuranPageMapping(417, 32, 21, 32, 30);
        QuranPageMapping mapping417 = new QuranPageMapping(418, 33, 1, 33, 6);
        QuranPageMapping mapping418 = new QuranPageMapping(419, 33, 7, 33, 15);
        QuranPageMapping mapping419 = new QuranPageMapping(420, 33, 16, 33, 22);
        QuranPageMapping mapping420 = new QuranPageMapping(421, 33, 23, 33, 30);
        QuranPageMapping mapping421 = new QuranPageMapping(422, 33, 31, 33, 35);
        QuranPageMapping mapping422 = new QuranPageMapping(423, 33, 36, 33, 43);
        QuranPageMapping mapping423 = new QuranPageMapping(424, 33, 44, 33, 50);
        QuranPageMapping mapping424 = new QuranPageMapping(425, 33, 51, 33, 54);
        QuranPageMapping mapping425 = new QuranPageMapping(426, 33, 55, 33, 62);
        QuranPageMapping mapping426 = new QuranPageMapping(427, 33, 63, 33, 73);
        QuranPageMapping mapping427 = new QuranPageMapping(428, 34, 1, 34, 7);
        QuranPageMapping mapping428 = new QuranPageMapping(429, 34, 8, 34, 14);
        QuranPageMapping mapping429 = new QuranPageMapping(430, 34, 15, 34, 22);
        QuranPageMapping mapping430 = new QuranPageMapping(431, 34, 23, 34, 31);
        QuranPageMapping mapping431 = new QuranPageMapping(432, 34, 32, 34, 39);
        QuranPageMapping mapping432 = new QuranPageMapping(433, 34, 40, 34, 48);
        QuranPageMapping mapping433 = new QuranPageMapping(434, 34, 49, 35, 3);
        QuranPageMapping mapping434 = new QuranPageMapping(435, 35, 4, 35, 11);
        QuranPageMapping mapping435 = new QuranPageMapping(436, 35, 12, 35, 18);
        QuranPageMapping mapping436 = new QuranPageMapping(437, 35, 19, 35, 30);
        QuranPageMapping mapping437 = new QuranPageMapping(438, 35, 31, 35, 38);
        QuranPageMapping mapping438 = new QuranPageMapping(439, 35, 39, 35, 44);
        // Row 440 starts at (35,45) and ends at (36,12). A crossing row can reach well into the
        // next group, twelve positions here, not just one or two.
        QuranPageMapping mapping439 = new QuranPageMapping(440, 35, 45, 36, 12);
        QuranPageMapping mapping440 = new QuranPageMapping(441, 36, 13, 36, 27);
        QuranPageMapping mapping441 = new QuranPageMapping(442, 36, 28, 36, 40);
        QuranPageMapping mapping442 = new QuranPageMapping(443, 36, 41, 36, 54);
        QuranPageMapping mapping443 = new QuranPageMapping(444, 36, 55, 36, 70);
        QuranPageMapping mapping444 = new QuranPageMapping(445, 36, 71, 36, 83);
        // Group 37 runs in wide spans of 23 to 29 positions, for example 1 - 24 here, which is 24
        // positions. It ends at 182 on row 452.
        QuranPageMapping mapping445 = new QuranPageMapping(446, 37, 1, 37, 24);
        QuranPageMapping mapping446 = new QuranPageMapping(447, 37, 25, 37, 51);
        QuranPageMapping mapping447 = new QuranPageMapping(448, 37, 52, 37, 76);
        QuranPageMapping mapping448 = new QuranPageMapping(449, 37, 77, 37, 102);
        QuranPageMapping mapping449 = new QuranPageMapping(450, 37, 103, 37, 126);
        QuranPageMapping mapping450 = new QuranPageMapping(451, 37, 127, 37, 153);
        QuranPageMapping mapping451 = new QuranPageMapping(452, 37, 154, 37, 182);
        QuranPageMapping mapping452 = new QuranPageMapping(453, 38, 1, 38, 16);
        QuranPageMapping mapping453 = new QuranPageMapping(454, 38, 17, 38, 26);
        QuranPageMapping mapping454 = new QuranPageMapping(455, 38, 27, 38, 42);
        QuranPageMapping mapping455 = new QuranPageMapping(456, 38, 43, 38, 61);
        QuranPageMapping mapping456 = new QuranPageMapping(457, 38, 62, 38, 83);
        QuranPageMapping mapping457 = new QuranPageMapping(458, 38, 84, 39, 5);
        QuranPageMapping mapping458 = new QuranPageMapping(459, 39, 6, 39, 10);
        QuranPageMapping mapping459 = new QuranPageMapping(460, 39, 11, 39, 21);
        QuranPageMapping mapping460 = new QuranPageMapping(461, 39, 22, 39, 31);
        QuranPageMapping mapping461 = new QuranPageMapping(462, 39, 32, 39, 40);
        QuranPageMapping mapping462 = new QuranPageMapping(463, 39, 41, 39, 47);
        QuranPageMapping mapping463 = new QuranPageMapping(464, 39, 48, 39, 56);
        QuranPageMapping mapping464 = new QuranPageMapping(465, 39, 57, 39, 67);
        QuranPageMapping mapping465 = new QuranPageMapping(466, 39, 68, 39, 74);
        QuranPageMapping mapping466 = new QuranPageMapping(467, 39, 75, 40, 7);
        QuranPageMapping mapping467 = new QuranPageMapping(468, 40, 8, 40, 16);
        QuranPageMapping mapping468 = new QuranPageMapping(469, 40, 17, 40, 25);
        QuranPageMapping mapping469 = new QuranPageMapping(470, 40, 26, 40, 33);
        QuranPageMapping mapping470 = new QuranPageMapping(471, 40, 34, 40, 40);
        QuranPageMapping mapping471 = new QuranPageMapping(472, 40, 41, 40, 49);
        QuranPageMapping mapping472 = new QuranPageMapping(473, 40, 50, 40, 58);
        QuranPageMapping mapping473 = new QuranPageMapping(474, 40, 59, 40, 66);
        QuranPageMapping mapping474 = new QuranPageMapping(475, 40, 67, 40, 77);
        QuranPageMapping mapping475 = new QuranPageMapping(476, 40, 78, 40, 85);
        QuranPageMapping mapping476 = new QuranPageMapping(477, 41, 1, 41, 11);
        QuranPageMapping mapping477 = new QuranPageMapping(478, 41, 12, 41, 20);
        QuranPageMapping mapping478 = new QuranPageMapping(479, 41, 21, 41, 29);
        QuranPageMapping mapping479 = new QuranPageMapping(480, 41, 30, 41, 38);
        QuranPageMapping mapping480 = new QuranPageMapping(481, 41, 39, 41, 46);
        QuranPageMapping mapping481 = new QuranPageMapping(482, 41, 47, 41, 54);
        QuranPageMapping mapping482 = new QuranPageMapping(483, 42, 1, 42, 10);
        QuranPageMapping mapping483 = new QuranPageMapping(484, 42, 11, 42, 15);
        QuranPageMapping mapping484 = new QuranPageMapping(485, 42, 16, 42, 22);
        QuranPageMapping mapping485 = new QuranPageMapping(486, 42, 23, 42, 31);
        QuranPageMapping mapping486 = new QuranPageMapping(487, 42, 32, 42, 44);
        QuranPageMapping mapping487 = new QuranPageMapping(488, 42, 45, 42, 51);
        QuranPageMapping mapping488 = new QuranPageMapping(489, 42, 52, 43, 10);
        QuranPageMapping mapping489 = new QuranPageMapping(490, 43, 11, 43, 22);
        QuranPageMapping mapping490 = new QuranPageMapping(491, 43, 23, 43, 33);
        QuranPageMapping mapping491 = new QuranPageMapping(492, 43, 34, 43, 47);
        QuranPageMapping mapping492 = new QuranPageMapping(493, 43, 48, 43, 60);
        QuranPageMapping mapping493 = new QuranPageMapping(494, 43, 61, 43, 73);
        QuranPageMapping mapping494 = new QuranPageMapping(495, 43, 74, 43, 89);
        // Group 44 is split over three rows, 496 through 498: 1 - 18, 19 - 39 and 40 - 59. Group
        // 45 then starts on a fresh row.
        QuranPageMapping mapping495 = new QuranPageMapping(496, 44, 1, 44, 18);
        QuranPageMapping mapping496 = new QuranPageMapping(497, 44, 19, 44, 39);
        QuranPageMapping mapping497 = new QuranPageMapping(498, 44, 40, 44, 59);
        QuranPageMapping mapping498 = new QuranPageMapping(499, 45, 1, 45, 13);
        QuranPageMapping mapping499 = new QuranPageMapping(500, 45, 14, 45, 22);
        QuranPageMapping mapping500 = new QuranPageMapping(501, 45, 23, 45, 32);
        QuranPageMapping mapping501 = new QuranPageMapping(502, 45, 33, 46, 5);
        QuranPageMapping mapping502 = new QuranPageMapping(503, 46, 6, 46, 14);
        QuranPageMapping mapping503 = new QuranPageMapping(504, 46, 15, 46, 20);
        QuranPageMapping mapping504 = new QuranPageMapping(505, 46, 21, 46, 28);
        QuranPageMapping mapping505 = new QuranPageMapping(506, 46, 29, 46, 35);
        QuranPageMapping mapping506 = new QuranPageMapping(507, 47, 1, 47, 11);
        QuranPageMapping mapping507 = new QuranPageMapping(508, 47, 12, 47, 19);
        QuranPageMapping mapping508 = new QuranPageMapping(509, 47, 20, 47, 29);
        QuranPageMapping mapping509 = new QuranPageMapping(510, 47, 30, 47, 38);
        QuranPageMapping mapping510 = new QuranPageMapping(511, 48, 1, 48, 9);
        QuranPageMapping mapping511 = new QuranPageMapping(512, 48, 10, 48, 15);
        QuranPageMapping mapping512 = new QuranPageMapping(513, 48, 16, 48, 23);
        QuranPageMapping mapping513 = new QuranPageMapping(514, 48, 24, 48, 28);
        QuranPageMapping mapping514 = new QuranPageMapping(515, 48, 29, 49, 4);
        QuranPageMapping mapping515 = new QuranPageMapping(516, 49, 5, 49, 11);
        QuranPageMapping mapping516 = new QuranPageMapping(517, 49, 12, 49, 18);
        QuranPageMapping mapping517 = new QuranPageMapping(518, 50, 1, 50, 15);
        QuranPageMapping mapping518 = new QuranPageMapping(519, 50, 16, 50, 35);
        // From here on, crossing rows become common. Row 520 runs from (50,36) to (51,6), and the
        // next row resumes at (51,7).
        QuranPageMapping mapping519 = new QuranPageMapping(520, 50, 36, 51, 6);
        QuranPageMapping mapping520 = new QuranPageMapping(521, 51, 7, 51, 30);
        QuranPageMapping mapping521 = new QuranPageMapping(522, 51, 31, 51, 51);
        QuranPageMapping mapping522 = new QuranPageMapping(523, 51, 52, 52, 14);
        QuranPageMapping mapping523 = new QuranPageMapping(524, 52, 15, 52, 31);
        QuranPageMapping mapping524 = new QuranPageMapping(525, 52, 32, 52, 49);
        QuranPageMapping mapping525 = new QuranPageMapping(526, 53, 1, 53, 26);
        QuranPageMapping mapping526 = new QuranPageMapping(527, 53, 27, 53, 44);
        QuranPageMapping mapping527 = new QuranPageMapping(528, 53, 45, 54, 6);
        QuranPageMapping mapping528 = new QuranPageMapping(529, 54, 7, 54, 27);
        QuranPageMapping mapping529 = new QuranPageMapping(530, 54, 28, 54, 49);
        QuranPageMapping mapping530 = new QuranPageMapping(531, 54, 50, 55, 16);
        QuranPageMapping mapping531 = new QuranPageMapping(532, 55, 17, 55, 40);
        QuranPageMapping mapping532 = new QuranPageMapping(533, 55, 41, 55, 67);
        QuranPageMapping mapping533 = new QuranPageMapping(534, 55, 68, 56, 16);
        QuranPageMapping mapping534 = new QuranPageMapping(535, 56, 17, 56, 50);
        QuranPageMapping mapping535 = new QuranPageMapping(536, 56, 51, 56, 76);
        QuranPageMapping mapping536 = new QuranPageMapping(537, 56, 77, 57, 3);
        QuranPageMapping mapping537 = new QuranPageMapping(538, 57, 4, 57, 11);
        QuranPageMapping mapping538 = new QuranPageMapping(539, 57, 12, 57, 18);
        QuranPageMapping mapping539 = new QuranPageMapping(540, 57, 19, 57, 24);
        QuranPageMapping mapping540 = new QuranPageMapping(541, 57, 25, 57, 29);
        QuranPageMapping mapping541 = new QuranPageMapping(542, 58, 1, 58, 6);
        QuranPageMapping mapping542 = new QuranPageMapping(543, 58, 7, 58, 11);
        QuranPageMapping mapping543 = new QuranPageMapping(544, 58, 12, 58, 21);
        QuranPageMapping mapping544 = new QuranPageMapping(545, 58, 22, 59, 3);
        QuranPageMapping mapping545 = new QuranPageMapping(546, 59, 4, 59, 9);
        QuranPageMapping mapping546 = new QuranPageMapping(547, 59, 10, 59, 16);
        QuranPageMapping mapping547 = new QuranPageMapping(548, 59, 17, 59, 24);
        QuranPageMapping mapping548 = new QuranPageMapping(549, 60, 1, 60, 5);
        QuranPageMapping mapping549 = new QuranPageMapping(550, 60, 6, 60, 11);
        QuranPageMapping mapping550 = new QuranPageMapping(551, 60, 12, 61, 5);
        QuranPageMapping mapping551 = new QuranPageMapping(552, 61, 6, 61, 14);
        QuranPageMapping mapping552 = new QuranPageMapping(553, 62, 1, 62, 8);
        QuranPageMapping mapping553 = new QuranPageMapping(554, 62, 9, 63, 4);
        QuranPageMapping mapping554 = new QuranPageMapping(555, 63, 5, 63, 11);
        QuranPageMapping mapping555 = new QuranPageMapping(556, 64, 1, 64, 9);
        QuranPageMapping mapping556 = new QuranPageMapping(557, 64, 10, 64, 18);
        QuranPageMapping mapping557 = new QuranPageMapping(558, 65, 1, 65, 5);
        QuranPageMapping mapping558 = new QuranPageMapping(559, 65, 6, 65, 12);
        QuranPageMapping mapping559 = new QuranPageMapping(560, 66, 1, 66, 7);
        QuranPageMapping mapping560 = new QuranPageMapping(561, 66, 8, 66, 12);
        QuranPageMapping mapping561 = new QuranPageMapping(562, 67, 1, 67, 12);
        QuranPageMapping mapping562 = new QuranPageMapping(563, 67, 13, 67, 26);
        QuranPageMapping mapping563 = new QuranPageMapping(564, 67, 27, 68, 15);
        // Row 565 spans 16 through 42 of group 68, 27 positions. Group 68 begins inside the
        // crossing row before it and ends inside the one after.
        QuranPageMapping mapping564 = new QuranPageMapping(565, 68, 16, 68, 42);
        QuranPageMapping mapping565 = new QuranPageMapping(566, 68, 43, 69, 8);
        QuranPageMapping mapping566 = new QuranPageMapping(567, 69, 9, 69, 34);
        QuranPageMapping mapping567 = new QuranPageMapping(568, 69, 35, 70, 10);
        QuranPageMapping mapping568 = new QuranPageMapping(569, 70, 11, 70, 39);
        QuranPageMapping mapping569 = new QuranPageMapping(570, 70, 40, 71, 10);
        QuranPageMapping mapping570 = new QuranPageMapping(571, 71, 11, 71, 28);
        QuranPageMapping mapping571 = new QuranPageMapping(572, 72, 1, 72, 13);
        QuranPageMapping mapping572 = new QuranPageMapping(573, 72, 14, 72, 28);
        QuranPageMapping mapping573 = new QuranPageMapping(574, 73, 1, 73, 19);
        QuranPageMapping mapping574 = new QuranPageMapping(575, 73, 20, 74, 17);
        QuranPageMapping mapping575 = new QuranPageMapping(576, 74, 18, 74, 47);
        QuranPageMapping mapping576 = new QuranPageMapping(577, 74, 48, 75, 19);
        QuranPageMapping mapping577 = new QuranPageMapping(578, 75, 20, 76, 5);
        QuranPageMapping mapping578 = new QuranPageMapping(579, 76, 6, 76, 25);
        QuranPageMapping mapping579 = new QuranPageMapping(580, 76, 26, 77, 19);
        QuranPageMapping mapping580 = new QuranPageMapping(581, 77, 20, 77, 50);
        QuranPageMapping mapping581 = new QuranPageMapping(582, 78, 1, 78, 30);
        QuranPageMapping mapping582 = new QuranPageMapping(583, 78, 31, 79, 15);
        QuranPageMapping mapping583 = new QuranPageMapping(584, 79, 16, 79, 46);
        // Row 585 opens at (80,1) and closes at (80,42), so one row holds everything listed for
        // group 80. The next row starts group 81 at 1.
        QuranPageMapping mapping584 = new QuranPageMapping(585, 80, 1, 80, 42);
        QuranPageMapping mapping585 = new QuranPageMapping(586, 81, 1, 81, 29);
        // Row 587 starts at (82,1) and ends at (83,6). Because it starts at position 1, all of
        // group 82 is inside this one row, along with the start of group 83.
        QuranPageMapping mapping586 = new QuranPageMapping(587, 82, 1, 83, 6);
        QuranPageMapping mapping587 = new QuranPageMapping(588, 83, 7, 83, 34);
        QuranPageMapping mapping588 = new QuranPageMapping(589, 83, 35, 84, 25);
        QuranPageMapping mapping589 = new QuranPageMapping(590, 85, 1, 85, 22);
        QuranPageMapping mapping590 = new QuranPageMapping(591, 86, 1, 87, 15);
        // Row 592 reaches from (87,16) to (88,26). It holds the rest of group 87 after position 15
        // and the first 26 positions of group 88.
        QuranPageMapping mapping591 = new QuranPageMapping(592, 87, 16, 88, 26);
        QuranPageMapping mapping592 = new QuranPageMapping(593, 89, 1, 89, 23);
        QuranPageMapping mapping593 = new QuranPageMapping(594, 89, 24, 90, 20);
        QuranPageMapping mapping594 = new QuranPageMapping(595, 91, 1, 92, 14);
        // Row 596 starts in group 92 and ends in group 94, so group 93 is inside it with no
        // position of its own in any pair. Code that lists the groups in a row must include every
        // group value between the two group values, not just the two endpoints.
        QuranPageMapping mapping595 = new QuranPageMapping(596, 92, 15, 94, 8);
        QuranPageMapping mapping596 = new QuranPageMapping(597, 95, 1, 96, 19);
        QuranPageMapping mapping597 = new QuranPageMapping(598, 97, 1, 98, 7);
        // Row 599 runs from (98,8) to (100,9). It holds the tail of group 98, all of group 99, and
        // positions 1 through 9 of group 100. Row 600 then resumes at (100,10).
        QuranPageMapping mapping598 = new QuranPageMapping(599, 98, 8, 100, 9);
        QuranPageMapping mapping599 = new QuranPageMapping(600, 100, 10, 102, 8);
        // Row 601 starts group 103 at 1 and ends in group 105 at 5. Three groups share this row,
        // and group 104 appears only between the endpoints.
        QuranPageMapping mapping600 = new QuranPageMapping(601, 103, 1, 105, 5);
        QuranPageMapping mapping601 = new QuranPageMapping(602, 106, 1, 108, 3);
        QuranPageMapping mapping602 = new QuranPageMapping(603, 109, 1, 111, 5);
        // The last row, 604, runs from (112,1) to (114,6). It covers groups 112 through 114, and
        // 114 is the highest group value in the table. Nothing follows it, so no row hands off
        // from (114,6).
        QuranPageMapping mapping603 = new QuranPageMapping(604, 112, 1, 114, 6);
        // The literal lists the variables from mapping to mapping603 in running-number order, so
        // list index i holds the row with running number i + 1. For example, index 0 holds row 1
        // and index 603 holds row 604, giving 604 entries in all. Leaving a variable out, or
        // listing two in the wrong order, compiles without error but shifts every later index by
        // one. Any row added or removed must be matched here, with the running numbers renumbered.
        QuranPageMapping mappings[] = {
            mapping, mapping1, mapping2, mapping3, mapping4, mapping5, mapping6, mapping7, mapping8, mapping9, 
            mapping10, mapping11, mapping12, mapping13, mapping14, mapping15, mapping16, mapping17, mapping18, mapping19, 
            mapping20, mapping21, mapping22, mapping23, mapping24, mapping25, mapping26, mapping27, mapping28, mapping29, 
            mapping30, mapping31, mapping32, mapping33, mapping34, mapping35, mapping36, mapping37, mapping38, mapping39, 
            mapping40, mapping41, mapping42, mapping43, mapping44, mapping45, mapping46, mapping47, mapping48, mapping49, 
            mapping50, mapping51, mapping52, mapping53, mapping54, mapping55, mapping56, mapping57, mapping58, mapping59, 
            mapping60, mapping61, mapping62, mapping63, mapping64, mapping65, mapping66, mapping67, mapping68, mapping69, 
            mapping70, mapping71, mapping72, mapping73, mapping74, mapping75, mapping76, mapping77, mapping78, mapping79, 
            mapping80, mapping81, mapping82, mapping83, mapping84, mapping85, mapping86, mapping87, mapping88, mapping89, 
            mapping90, mapping91, mapping92, mapping93, mapping94, mapping95, mapping96, mapping97, mapping98, mapping99, 
            mapping100, mapping101, mapping102, mapping103, mapping104, mapping105, mapping106, mapping107, mapping108, mapping109, 
            mapping110, mapping111, mapping112, mapping113, mapping114, mapping115, mapping116, mapping117, mapping118, mapping119, 
            mapping120, mapping121, mapping122, mapping123, mapping124, mapping125, mapping126, mapping127, mapping128, mapping129, 
            mapping130, mapping131, mapping132, mapping133, mapping134, mapping135, mapping136, mapping137, mapping138, mapping139, 
            mapping140, mapping141, mapping142, mapping143, mapping144, mapping145, mapping146, mapping147, mapping148, mapping149, 
            mapping150, mapping151, mapping152, mapping153, mapping154, mapping155, mapping156, mapping157, mapping158, mapping159, 
            mapping160, mapping161, mapping162, mapping163, mapping164, mapping165, mapping166, mapping167, mapping168, mapping169, 
            mapping170, mapping171, mapping172, mapping173, mapping174, mapping175, mapping176, mapping177, mapping178, mapping179, 
            mapping180, mapping181, mapping182, mapping183, mapping184, mapping185, mapping186, mapping187, mapping188, mapping189, 
            mapping190, mapping191, mapping192, mapping193, mapping194, mapping195, mapping196, mapping197, mapping198, mapping199, 
            mapping200, mapping201, mapping202, mapping203, mapping204, mapping205, mapping206, mapping207, mapping208, mapping209, 
            mapping210, mapping211, mapping212, mapping213, mapping214, mapping215, mapping216, mapping217, mapping218, mapping219, 
            mapping220, mapping221, mapping222, mapping223, mapping224, mapping225, mapping226, mapping227, mapping228, mapping229, 
            mapping230, mapping231, mapping232, mapping233, mapping234, mapping235, mapping236, mapping237, mapping238, mapping239, 
            mapping240, mapping241, mapping242, mapping243, mapping244, mapping245, mapping246, mapping247, mapping248, mapping249, 
            mapping250, mapping251, mapping252, mapping253, mapping254, mapping255, mapping256, mapping257, mapping258, mapping259, 
            mapping260, mapping261, mapping262, mapping263, mapping264, mapping265, mapping266, mapping267, mapping268, mapping269, 
            mapping270, mapping271, mapping272, mapping273, mapping274, mapping275, mapping276, mapping277, mapping278, mapping279, 
            mapping280, mapping281, mapping282, mapping283, mapping284, mapping285, mapping286, mapping287, mapping288, mapping289, 
            mapping290, mapping291, mapping292, mapping293, mapping294, mapping295, mapping296, mapping297, mapping298, mapping299, 
            mapping300, mapping301, mapping302, mapping303, mapping304, mapping305, mapping306, mapping307, mapping308, mapping309, 
            mapping310, mapping311, mapping312, mapping313, mapping314, mapping315, mapping316, mapping317, mapping318, mapping319, 
            mapping320, mapping321, mapping322, mapping323, mapping324, mapping325, mapping326, mapping327, mapping328, mapping329, 
            mapping330, mapping331, mapping332, mapping333, mapping334, mapping335, mapping336, mapping337, mapping338, mapping339, 
            mapping340, mapping341, mapping342, mapping343, mapping344, mapping345, mapping346, mapping347, mapping348, mapping349, 
            mapping350, mapping351, mapping352, mapping353, mapping354, mapping355, mapping356, mapping357, mapping358, mapping359, 
            mapping360, mapping361, mapping362, mapping363, mapping364, mapping365, mapping366, mapping367, mapping368, mapping369, 
            mapping370, mapping371, mapping372, mapping373, mapping374, mapping375, mapping376, mapping377, mapping378, mapping379, 
            mapping380, mapping381, mapping382, mapping383, mapping384, mapping385, mapping386, mapping387, mapping388, mapping389, 
            mapping390, mapping391, mapping392, mapping393, mapping394, mapping395, mapping396, mapping397, mapping398, mapping399, 
            mapping400, mapping401, mapping402, mapping403, mapping404, mapping405, mapping406, mapping407, mapping408, mapping409, 
            mapping410, mapping411, mapping412, mapping413, mapping414, mapping415, mapping416, mapping417, mapping418, mapping419, 
            mapping420, mapping421, mapping422, mapping423, mapping424, mapping425, mapping426, mapping427, mapping428, mapping429, 
            mapping430, mapping431, mapping432, mapping433, mapping434, mapping435, mapping436, mapping437, mapping438, mapping439, 
            mapping440, mapping441, mapping442, mapping443, mapping444, mapping445, mapping446, mapping447, mapping448, mapping449, 
            mapping450, mapping451, mapping452, mapping453, mapping454, mapping455, mapping456, mapping457, mapping458, mapping459, 
            mapping460, mapping461, mapping462, mapping463, mapping464, mapping465, mapping466, mapping467, mapping468, mapping469, 
            mapping470, mapping471, mapping472, mapping473, mapping474, mapping475, mapping476, mapping477, mapping478, mapping479, 
            mapping480, mapping481, mapping482, mapping483, mapping484, mapping485, mapping486, mapping487, mapping488, mapping489, 
            mapping490, mapping491, mapping492, mapping493, mapping494, mapping495, mapping496, mapping497, mapping498, mapping499, 
            mapping500, mapping501, mapping502, mapping503, mapping504, mapping505, mapping506, mapping507, mapping508, mapping509, 
            mapping510, mapping511, mapping512, mapping513, mapping514, mapping515, mapping516, mapping517, mapping518, mapping519, 
            mapping520, mapping521, mapping522, mapping523, mapping524, mapping525, mapping526, mapping527, mapping528, mapping529, 
            mapping530, mapping531, mapping532, mapping533, mapping534, mapping535, mapping536, mapping537, mapping538, mapping539, 
            mapping540, mapping541, mapping542, mapping543, mapping544, mapping545, mapping546, mapping547, mapping548, mapping549, 
            mapping550, mapping551, mapping552, mapping553, mapping554, mapping555, mapping556, mapping557, mapping558, mapping559, 
            mapping560, mapping561, mapping562, mapping563, mapping564, mapping565, mapping566, mapping567, mapping568, mapping569, 
            mapping570, mapping571, mapping572, mapping573, mapping574, mapping575, mapping576, mapping577, mapping578, mapping579, 
            mapping580, mapping581, mapping582, mapping583, mapping584, mapping585, mapping586, mapping587, mapping588, mapping589, 
            mapping590, mapping591, mapping592, mapping593, mapping594, mapping595, mapping596, mapping597, mapping598, mapping599, 
            mapping600, mapping601, mapping602, mapping603
        };
        // The ordered array goes to CommonUtils.listOf, and the result becomes the single shared
        // pages list. This is the last step of class initialization, so pages is non-null as soon
        // as any code can reach it through this class. The array is local to this block, so after
        // this assignment the list is the only way to reach the rows.
        pages = CommonUtils.listOf(mappings);
    }
}
