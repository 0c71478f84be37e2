/*
 * Holds fixed tables of integer ids as public static final arrays, along with int constants that
 * name positions inside some of those arrays. Code elsewhere reads an id by pairing an array with
 * one of its own constants; for example, ATTRS_11[ATTRS_11_INDEX_3] yields 2130968972. The class
 * has no methods and no state beyond these fields, which are set when the class is initialized and
 * never reassigned. Only some arrays are followed by position constants, and some of those
 * constant sets skip positions. One id often appears in several arrays at different positions, so
 * a constant is valid only for the array it is named after.
 */
package app.resources;

/**
 * Attribute id arrays for styled views, each followed by the positions of its
 * attributes within that array.
 */
public final class AttributeIds {

	/**
	 * ATTRS_1 has no position constants, so an entry can only be found by counting. The ids
	 * ascend, 2130968972 sits at position 12, and the last id, 2130969690, is at position 28,
	 * which gives 29 entries. Adding or removing an id anywhere shifts every entry after it.
	 */
	public static final int[] ATTRS_1 = new int[]{ 2130968652, 2130968659, 2130968660, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968921, 2130968939, 2130968940, 2130968972, 2130969080, 2130969087, 2130969095, 2130969096, 2130969100, 2130969121, 2130969144, 2130969267, 2130969370, 2130969421, 2130969430, 2130969431, 2130969545, 2130969549, 2130969677, 2130969690 };
	/**
	 * Like every array field in this class, ATTRS_2 is final only as a reference. A statement such
	 * as ATTRS_2[0] = 0 still compiles and changes the element for every other reader of the array
	 * from then on.
	 */
	public static final int[] ATTRS_2 = new int[]{ 16842931 };
	/**
	 * This array holds a single id, 16843071. The same id is at position 0 of ATTRS_25 and at
	 * position 11 of ATTRS_35, so its position depends on which array is read.
	 */
	public static final int[] ATTRS_3 = new int[]{ 16843071 };
	/**
	 * This array has length zero. ATTRS_4[0], or any other index, throws
	 * ArrayIndexOutOfBoundsException, and a loop over it runs zero times. No position constant
	 * exists to pair with it.
	 */
	public static final int[] ATTRS_4 = new int[0];
	/**
	 * The first two ids match positions 0 and 1 of ATTRS_1, but the match stops there: 2130969080
	 * is at position 3 here and at position 13 in ATTRS_1.
	 */
	public static final int[] ATTRS_5 = new int[]{ 2130968652, 2130968659, 2130968814, 2130969080, 2130969549, 2130969690 };
	public static final int[] ATTRS_6 = new int[]{ 2130968994, 2130969129 };
	public static final int[] ATTRS_7 = new int[]{ 16842994, 2130968728, 2130968729, 2130969256, 2130969257, 2130969366, 2130969493, 2130969501 };
	/**
	 * The contents equal those of ATTRS_116, but each field is created by its own new int[]
	 * expression. As a result, ATTRS_8 == ATTRS_116 is false while java.util.Arrays.equals on the
	 * two is true, and writing into one leaves the other unchanged.
	 */
	public static final int[] ATTRS_8 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] ATTRS_9 = new int[]{ 16842960, 16843161 };
	public static final int[] ATTRS_10 = new int[]{ 16843161, 16843849, 16843850, 16843851 };
	/**
	 * This array has eight ids and a constant for each of positions 0 to 7, so each
	 * ATTRS_11_INDEX_k below equals k. ATTRS_11_INDEX_3 picks 2130968972, the same id found at
	 * position 12 of ATTRS_1.
	 */
	public static final int[] ATTRS_11 = new int[]{ 16842964, 16843919, 16844096, 2130968972, 2130968995, 2130969246, 2130969247, 2130969535 };
	/**
	 * Each position constant is a static final int initialised from a literal, so Java treats it
	 * as a compile-time constant and copies the number into the classes that use it. Changing the
	 * value here has no effect on those classes until they are recompiled as well.
	 */
	public static final int ATTRS_11_INDEX_0 = 0;
	public static final int ATTRS_11_INDEX_1 = 1;
	public static final int ATTRS_11_INDEX_2 = 2;
	public static final int ATTRS_11_INDEX_3 = 3;
	public static final int ATTRS_11_INDEX_4 = 4;
	public static final int ATTRS_11_INDEX_5 = 5;
	public static final int ATTRS_11_INDEX_6 = 6;
	public static final int ATTRS_11_INDEX_7 = 7;
	/**
	 * No position constants follow these four ids, so callers must use literal indexes 0 to 3.
	 */
	public static final int[] ATTRS_12 = new int[]{ 2130969529, 2130969530, 2130969532, 2130969533 };
	/**
	 * This array has three ids with constants for positions 0 to 2. For example, ATTRS_13_INDEX_2
	 * selects 2130969244, the last entry.
	 */
	public static final int[] ATTRS_13 = new int[]{ 2130969242, 2130969243, 2130969244 };
	public static final int ATTRS_13_INDEX_0 = 0;
	public static final int ATTRS_13_INDEX_1 = 1;
	public static final int ATTRS_13_INDEX_2 = 2;
	public static final int[] ATTRS_14 = new int[]{ 16843033, 2130969519, 2130969675, 2130969676 };
	public static final int[] ATTRS_15 = new int[]{ 16843074, 2130969670, 2130969671, 2130969672 };
	public static final int[] ATTRS_16 = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * This array has 22 entries and no position constants. Its last four ids, 2130969056,
	 * 2130969065, 2130969591 and 2130969646, sit at positions 16, 17, 20 and 21. ATTRS_123 holds
	 * the same four at positions 12 to 15, so 2130969591 is position 20 here but
	 * ATTRS_123_INDEX_14 there.
	 */
	public static final int[] ATTRS_17 = new int[]{ 16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968976, 2130969025, 2130969056, 2130969065, 2130969171, 2130969249, 2130969591, 2130969646 };
	/**
	 * This array is long and has no position constants. Its ids ascend, and each position is set
	 * by order alone, so inserting or deleting one id moves every later entry by one place.
	 */
	public static final int[] ATTRS_18 = new int[]{ 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968620, 2130968621, 2130968622, 2130968623, 2130968644, 2130968702, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968731, 2130968732, 2130968758, 2130968768, 2130968827, 2130968828, 2130968829, 2130968831, 2130968832, 2130968833, 2130968834, 2130968851, 2130968853, 2130968864, 2130968892, 2130968936, 2130968937, 2130968938, 2130968942, 2130968947, 2130968965, 2130968966, 2130968969, 2130968970, 2130968971, 2130969095, 2130969113, 2130969252, 2130969253, 2130969254, 2130969255, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969395, 2130969396, 2130969397, 2130969420, 2130969422, 2130969438, 2130969440, 2130969441, 2130969442, 2130969473, 2130969474, 2130969475, 2130969476, 2130969511, 2130969512, 2130969557, 2130969614, 2130969616, 2130969617, 2130969618, 2130969620, 2130969621, 2130969622, 2130969623, 2130969634, 2130969635, 2130969692, 2130969693, 2130969695, 2130969696, 2130969732, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755 };
	/**
	 * This array has twelve ids and a constant for every position from 0 to 11. For example,
	 * ATTRS_19_INDEX_11 reads the last id, 2130969731.
	 */
	public static final int[] ATTRS_19 = new int[]{ 2130968653, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969097, 2130969098, 2130969315, 2130969376, 2130969730, 2130969731 };
	public static final int ATTRS_19_INDEX_0 = 0;
	public static final int ATTRS_19_INDEX_1 = 1;
	public static final int ATTRS_19_INDEX_2 = 2;
	public static final int ATTRS_19_INDEX_3 = 3;
	public static final int ATTRS_19_INDEX_4 = 4;
	public static final int ATTRS_19_INDEX_5 = 5;
	public static final int ATTRS_19_INDEX_6 = 6;
	public static final int ATTRS_19_INDEX_7 = 7;
	public static final int ATTRS_19_INDEX_8 = 8;
	public static final int ATTRS_19_INDEX_9 = 9;
	public static final int ATTRS_19_INDEX_10 = 10;
	public static final int ATTRS_19_INDEX_11 = 11;
	public static final int[] ATTRS_20 = new int[]{ 16843065, 2130969085, 2130969124, 2130969327, 2130969486, 2130969488, 2130969705, 2130969708, 2130969710 };
	/**
	 * The ids 2130969388, 2130969390 and 2130969391 sit at positions 9, 10 and 11 here. In
	 * ATTRS_23 they sit at positions 16 to 18, so the two arrays' constants cannot be swapped.
	 */
	public static final int[] ATTRS_21 = new int[]{ 2130968663, 2130968972, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969088, 2130969369, 2130969388, 2130969390, 2130969391 };
	public static final int[] ATTRS_22 = new int[]{ 16843072, 2130969138 };
	/**
	 * This array has 22 ids, and constants follow for positions 0 to 20 only. Position 21, holding
	 * 2130969483, has no named constant. Positions 13 to 19 hold, in the same order, the seven ids
	 * of ATTRS_57, so ATTRS_57 position k matches ATTRS_23 position k plus 13.
	 */
	public static final int[] ATTRS_23 = new int[]{ 16843039, 16843040, 16843840, 2130968663, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130969074, 2130969272, 2130969273, 2130969274, 2130969388, 2130969390, 2130969391, 2130969394, 2130969480, 2130969483 };
	/**
	 * Worked example: ATTRS_23_INDEX_12 is 12 and selects 2130969074, the first id after the run
	 * that starts at 2130968689.
	 */
	public static final int ATTRS_23_INDEX_0 = 0;
	public static final int ATTRS_23_INDEX_1 = 1;
	public static final int ATTRS_23_INDEX_2 = 2;
	public static final int ATTRS_23_INDEX_3 = 3;
	public static final int ATTRS_23_INDEX_4 = 4;
	public static final int ATTRS_23_INDEX_5 = 5;
	public static final int ATTRS_23_INDEX_6 = 6;
	public static final int ATTRS_23_INDEX_7 = 7;
	public static final int ATTRS_23_INDEX_8 = 8;
	public static final int ATTRS_23_INDEX_9 = 9;
	public static final int ATTRS_23_INDEX_10 = 10;
	public static final int ATTRS_23_INDEX_11 = 11;
	public static final int ATTRS_23_INDEX_12 = 12;
	public static final int ATTRS_23_INDEX_13 = 13;
	public static final int ATTRS_23_INDEX_14 = 14;
	public static final int ATTRS_23_INDEX_15 = 15;
	public static final int ATTRS_23_INDEX_16 = 16;
	public static final int ATTRS_23_INDEX_17 = 17;
	public static final int ATTRS_23_INDEX_18 = 18;
	public static final int ATTRS_23_INDEX_19 = 19;
	public static final int ATTRS_23_INDEX_20 = 20;
	public static final int[] ATTRS_24 = new int[]{ 2130968624 };
	public static final int[] ATTRS_25 = new int[]{ 16843071, 16843072, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968883, 2130968884, 2130968886, 2130968887, 2130968889 };
	/**
	 * This array has 42 ids, with constants for positions 0 to 37 and 39 to 41. Position 37 holds
	 * 2130969480, which has ATTRS_26_INDEX_37. Position 38 holds 2130969483 and has no named
	 * constant.
	 */
	public static final int[] ATTRS_26 = new int[]{ 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968761, 2130968762, 2130968766, 2130968767, 2130968769, 2130968770, 2130968771, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968784, 2130968785, 2130968786, 2130968788, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968986, 2130969086, 2130969101, 2130969105, 2130969456, 2130969480, 2130969483, 2130969490, 2130969636, 2130969651 };
	public static final int ATTRS_26_INDEX_0 = 0;
	public static final int ATTRS_26_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_2 = 2;
	public static final int ATTRS_26_INDEX_3 = 3;
	public static final int ATTRS_26_INDEX_4 = 4;
	public static final int ATTRS_26_INDEX_5 = 5;
	public static final int ATTRS_26_INDEX_6 = 6;
	public static final int ATTRS_26_INDEX_7 = 7;
	public static final int ATTRS_26_INDEX_8 = 8;
	public static final int ATTRS_26_INDEX_9 = 9;
	public static final int ATTRS_26_INDEX_10 = 10;
	public static final int ATTRS_26_INDEX_11 = 11;
	public static final int ATTRS_26_INDEX_12 = 12;
	public static final int ATTRS_26_INDEX_13 = 13;
	public static final int ATTRS_26_INDEX_14 = 14;
	public static final int ATTRS_26_INDEX_15 = 15;
	public static final int ATTRS_26_INDEX_16 = 16;
	public static final int ATTRS_26_INDEX_17 = 17;
	public static final int ATTRS_26_INDEX_18 = 18;
	public static final int ATTRS_26_INDEX_19 = 19;
	public static final int ATTRS_26_INDEX_20 = 20;
	public static final int ATTRS_26_INDEX_21 = 21;
	public static final int ATTRS_26_INDEX_22 = 22;
	public static final int ATTRS_26_INDEX_23 = 23;
	public static final int ATTRS_26_INDEX_24 = 24;
	public static final int ATTRS_26_INDEX_25 = 25;
	public static final int ATTRS_26_INDEX_26 = 26;
	public static final int ATTRS_26_INDEX_27 = 27;
	public static final int ATTRS_26_INDEX_28 = 28;
	public static final int ATTRS_26_INDEX_29 = 29;
	public static final int ATTRS_26_INDEX_30 = 30;
	public static final int ATTRS_26_INDEX_31 = 31;
	public static final int ATTRS_26_INDEX_32 = 32;
	public static final int ATTRS_26_INDEX_33 = 33;
	public static final int ATTRS_26_INDEX_34 = 34;
	public static final int ATTRS_26_INDEX_35 = 35;
	public static final int ATTRS_26_INDEX_36 = 36;
	public static final int ATTRS_26_INDEX_37 = 37;
	/**
	 * The value 39 still equals the array position, because numbering follows the array and not
	 * the list of constants. ATTRS_26_INDEX_39 therefore selects 2130969490.
	 */
	public static final int ATTRS_26_INDEX_39 = 39;
	public static final int ATTRS_26_INDEX_40 = 40;
	public static final int ATTRS_26_INDEX_41 = 41;
	/**
	 * This array has seven ids, each with a constant. 2130969477 sits at position 4 and 2130969503
	 * at position 6. ATTRS_72 holds the same two ids at positions 1 and 2.
	 */
	public static final int[] ATTRS_27 = new int[]{ 2130968760, 2130968780, 2130968781, 2130968782, 2130969477, 2130969502, 2130969503 };
	public static final int ATTRS_27_INDEX_0 = 0;
	public static final int ATTRS_27_INDEX_1 = 1;
	public static final int ATTRS_27_INDEX_2 = 2;
	public static final int ATTRS_27_INDEX_3 = 3;
	public static final int ATTRS_27_INDEX_4 = 4;
	public static final int ATTRS_27_INDEX_5 = 5;
	public static final int ATTRS_27_INDEX_6 = 6;
	public static final int[] ATTRS_28 = new int[]{ 2130969125, 2130969127, 2130969128 };
	/**
	 * This array has two ids with constants 0 and 1. ATTRS_29_INDEX_1 reads 2130968806.
	 */
	public static final int[] ATTRS_29 = new int[]{ 2130968803, 2130968806 };
	public static final int ATTRS_29_INDEX_0 = 0;
	public static final int ATTRS_29_INDEX_1 = 1;
	/**
	 * Here 2130969303 is at position 1 (ATTRS_30_INDEX_1). ATTRS_102 holds only that id, at
	 * position 0 (ATTRS_102_INDEX_0), so each read must use the constant of the matching array.
	 */
	public static final int[] ATTRS_30 = new int[]{ 2130968804, 2130969303, 2130969478 };
	public static final int ATTRS_30_INDEX_0 = 0;
	public static final int ATTRS_30_INDEX_1 = 1;
	public static final int ATTRS_30_INDEX_2 = 2;
	/**
	 * This array has 23 ids and a constant for every position from 0 to 22. ATTRS_31_INDEX_18
	 * selects 2130969677, which is position 27 in ATTRS_1.
	 */
	public static final int[] ATTRS_31 = new int[]{ 2130968818, 2130968819, 2130968820, 2130968890, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969011, 2130969067, 2130969318, 2130969463, 2130969465, 2130969536, 2130969677, 2130969679, 2130969680, 2130969687, 2130969691 };
	public static final int ATTRS_31_INDEX_0 = 0;
	public static final int ATTRS_31_INDEX_1 = 1;
	public static final int ATTRS_31_INDEX_2 = 2;
	public static final int ATTRS_31_INDEX_3 = 3;
	public static final int ATTRS_31_INDEX_4 = 4;
	public static final int ATTRS_31_INDEX_5 = 5;
	public static final int ATTRS_31_INDEX_6 = 6;
	public static final int ATTRS_31_INDEX_7 = 7;
	public static final int ATTRS_31_INDEX_8 = 8;
	public static final int ATTRS_31_INDEX_9 = 9;
	public static final int ATTRS_31_INDEX_10 = 10;
	public static final int ATTRS_31_INDEX_11 = 11;
	public static final int ATTRS_31_INDEX_12 = 12;
	public static final int ATTRS_31_INDEX_13 = 13;
	public static final int ATTRS_31_INDEX_14 = 14;
	public static final int ATTRS_31_INDEX_15 = 15;
	public static final int ATTRS_31_INDEX_16 = 16;
	public static final int ATTRS_31_INDEX_17 = 17;
	public static final int ATTRS_31_INDEX_18 = 18;
	public static final int ATTRS_31_INDEX_19 = 19;
	public static final int ATTRS_31_INDEX_20 = 20;
	public static final int ATTRS_31_INDEX_21 = 21;
	public static final int ATTRS_31_INDEX_22 = 22;
	/**
	 * This array has two ids, each with its own constant.
	 */
	public static final int[] ATTRS_32 = new int[]{ 2130969180, 2130969181 };
	public static final int ATTRS_32_INDEX_0 = 0;
	public static final int ATTRS_32_INDEX_1 = 1;
	public static final int[] ATTRS_33 = new int[]{ 16843173, 16843551, 16844359, 2130968625, 2130969167 };
	public static final int[] ATTRS_34 = new int[]{ 16843015, 2130968726, 2130968733, 2130968734 };
	/**
	 * This array has no position constants. Its first 13 entries equal the first 13 of ATTRS_38,
	 * but after that point the two arrays differ.
	 */
	public static final int[] ATTRS_35 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968630, 2130968673, 2130968674, 2130968675, 2130968754, 2130968872, 2130968873, 2130968952, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969076, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969240, 2130969245, 2130969360, 2130969361, 2130969403, 2130969410, 2130969418, 2130969432, 2130969433, 2130969434, 2130969713, 2130969715, 2130969717, 2130969737 };
	public static final int[] ATTRS_36 = new int[]{ 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673, 2130968674, 2130968675, 2130968754, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968869, 2130968872, 2130968873, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969076, 2130969174, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969240, 2130969241, 2130969245 };
	public static final int[] ATTRS_37 = new int[]{ 2130968875, 2130969414 };
	/**
	 * This array inserts 16843189 and 16843190 right after 16843072. Because of that, 16843551 is
	 * at position 15 here but at position 13 in ATTRS_35.
	 */
	public static final int[] ATTRS_38 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968630, 2130968673, 2130968674, 2130968675, 2130968754, 2130968868, 2130968872, 2130968873, 2130968935, 2130968952, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969076, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969240, 2130969245, 2130969360, 2130969361, 2130969403, 2130969410, 2130969418, 2130969434, 2130969715, 2130969717 };
	public static final int[] ATTRS_39 = new int[]{ 2130969166, 2130969534 };
	/**
	 * The first id, 16842931, is also the only entry of ATTRS_2 and position 0 of ATTRS_65 and
	 * ATTRS_96.
	 */
	public static final int[] ATTRS_40 = new int[]{ 16842931, 2130969177, 2130969178, 2130969179, 2130969228, 2130969238, 2130969239 };
	public static final int[] ATTRS_41 = new int[]{ 2130968642, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968922, 2130968923, 2130968924, 2130969325 };
	public static final int[] ATTRS_42 = new int[]{ 2130968640, 2130968641, 2130968671, 2130968826, 2130968957, 2130969073, 2130969510, 2130969658 };
	public static final int[] ATTRS_43 = new int[]{ 2130968972 };
	public static final int[] ATTRS_44 = new int[]{ 2130968817, 2130968972, 2130969005, 2130969086, 2130969490, 2130969497 };
	/**
	 * 2130968687 sits at position 0 both here and in ATTRS_47. ATTRS_45_INDEX_0 and
	 * ATTRS_47_INDEX_0 therefore select the same id, but only because the positions happen to
	 * match.
	 */
	public static final int[] ATTRS_45 = new int[]{ 2130968687, 2130968688 };
	public static final int ATTRS_45_INDEX_0 = 0;
	public static final int ATTRS_45_INDEX_1 = 1;
	/**
	 * This array has 17 ids, with constants for positions 0 to 12, 15 and 16. Positions 13 and 14
	 * hold 2130969480 and 2130969483, which have no named constant here.
	 */
	public static final int[] ATTRS_46 = new int[]{ 16842766, 2130968663, 2130968664, 2130968701, 2130968972, 2130968986, 2130969017, 2130969018, 2130969086, 2130969099, 2130969317, 2130969427, 2130969456, 2130969480, 2130969483, 2130969490, 2130969725 };
	public static final int ATTRS_46_INDEX_0 = 0;
	public static final int ATTRS_46_INDEX_1 = 1;
	public static final int ATTRS_46_INDEX_2 = 2;
	public static final int ATTRS_46_INDEX_3 = 3;
	public static final int ATTRS_46_INDEX_4 = 4;
	public static final int ATTRS_46_INDEX_5 = 5;
	public static final int ATTRS_46_INDEX_6 = 6;
	public static final int ATTRS_46_INDEX_7 = 7;
	public static final int ATTRS_46_INDEX_8 = 8;
	public static final int ATTRS_46_INDEX_9 = 9;
	public static final int ATTRS_46_INDEX_10 = 10;
	public static final int ATTRS_46_INDEX_11 = 11;
	public static final int ATTRS_46_INDEX_12 = 12;
	/**
	 * The value jumps from 12 to 15, and ATTRS_46_INDEX_15 selects 2130969490, not the id at
	 * position 13.
	 */
	public static final int ATTRS_46_INDEX_15 = 15;
	public static final int ATTRS_46_INDEX_16 = 16;
	public static final int[] ATTRS_47 = new int[]{ 2130968687 };
	public static final int ATTRS_47_INDEX_0 = 0;
	/**
	 * This array has two ids with constants. ATTRS_48_INDEX_1 reads 2130969250.
	 */
	public static final int[] ATTRS_48 = new int[]{ 2130969155, 2130969250 };
	public static final int ATTRS_48_INDEX_0 = 0;
	public static final int ATTRS_48_INDEX_1 = 1;
	public static final int[] ATTRS_49 = new int[]{ 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063 };
	public static final int[] ATTRS_50 = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969055, 2130969064, 2130969065, 2130969066, 2130969722 };
	/**
	 * This array has three ids with constants 0 to 2. ATTRS_51_INDEX_2 reads 2130969068.
	 */
	public static final int[] ATTRS_51 = new int[]{ 16843017, 16843264, 2130969068 };
	public static final int ATTRS_51_INDEX_0 = 0;
	public static final int ATTRS_51_INDEX_1 = 1;
	public static final int ATTRS_51_INDEX_2 = 2;
	/**
	 * ATTRS_53 is this array without its middle id. 16842961 is at position 2 here but at position
	 * 1 in ATTRS_53.
	 */
	public static final int[] ATTRS_52 = new int[]{ 16842755, 16842960, 16842961 };
	public static final int[] ATTRS_53 = new int[]{ 16842755, 16842961 };
	public static final int[] ATTRS_54 = new int[]{ 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] ATTRS_55 = new int[]{ 16843173, 16844052 };
	public static final int[] ATTRS_56 = new int[]{ 2130968627, 2130968698, 2130968719, 2130968891, 2130968912, 2130969114, 2130969115, 2130969116, 2130969117, 2130969386, 2130969458, 2130969459, 2130969460, 2130969739 };
	/**
	 * This array has no position constants. Its seven ids match ATTRS_23 positions 13 to 19 in
	 * order, so ATTRS_23_INDEX_13 reads the same id as ATTRS_57[0].
	 */
	public static final int[] ATTRS_57 = new int[]{ 2130969272, 2130969273, 2130969274, 2130969388, 2130969390, 2130969391, 2130969394 };
	public static final int[] ATTRS_58 = new int[]{ 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969072, 2130969360, 2130969362, 2130969713, 2130969715, 2130969717 };
	/**
	 * The first 16 entries equal those of ATTRS_61. The tail here runs from 2130969741 to
	 * 2130969745, and ATTRS_61's tail runs from 2130969740 to 2130969744.
	 */
	public static final int[] ATTRS_59 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969072, 2130969360, 2130969362, 2130969715, 2130969717, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745 };
	public static final int[] ATTRS_60 = new int[]{ 2130968914, 2130968952, 2130969072, 2130969164, 2130969362, 2130969403, 2130969405, 2130969406, 2130969407, 2130969408, 2130969504, 2130969715 };
	/**
	 * Because of the one-id difference in the tail, 2130969741 is at position 17 here but at
	 * position 16 in ATTRS_59.
	 */
	public static final int[] ATTRS_61 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969072, 2130969360, 2130969362, 2130969715, 2130969717, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744 };
	public static final int[] ATTRS_62 = new int[]{ 2130969072, 2130969362, 2130969363, 2130969364, 2130969378, 2130969380, 2130969381, 2130969719, 2130969720, 2130969721, 2130969734, 2130969735, 2130969736 };
	public static final int[] ATTRS_63 = new int[]{ 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968673, 2130968674, 2130968675, 2130968754, 2130968872, 2130968873, 2130969076, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969240, 2130969245, 2130969316, 2130969320, 2130969326, 2130969330 };
	public static final int[] ATTRS_64 = new int[]{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130968940, 2130968945, 2130969322, 2130969489 };
	public static final int[] ATTRS_65 = new int[]{ 16842931, 16842996, 16842997, 16843137 };
	public static final int[] ATTRS_66 = new int[]{ 2130969119, 2130969126 };
	public static final int[] ATTRS_67 = new int[]{ 16843436, 16843437 };
	/**
	 * This array has four ids with constants 0 to 3, and they cover the whole array.
	 */
	public static final int[] ATTRS_68 = new int[]{ 2130968654, 2130968655, 2130968656, 2130968657 };
	public static final int ATTRS_68_INDEX_0 = 0;
	public static final int ATTRS_68_INDEX_1 = 1;
	public static final int ATTRS_68_INDEX_2 = 2;
	public static final int ATTRS_68_INDEX_3 = 3;
	public static final int[] ATTRS_69 = new int[]{ 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280 };
	/**
	 * This array has three ids with constants. ATTRS_70_INDEX_0 reads 16843296.
	 */
	public static final int[] ATTRS_70 = new int[]{ 16843296, 2130969499, 2130969500 };
	public static final int ATTRS_70_INDEX_0 = 0;
	public static final int ATTRS_70_INDEX_1 = 1;
	public static final int ATTRS_70_INDEX_2 = 2;
	/**
	 * This array has 21 ids, with constants for positions 0 to 16, 19 and 20. Positions 17 and 18
	 * hold 2130969480 and 2130969483 and have no named constant.
	 */
	public static final int[] ATTRS_71 = new int[]{ 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968900, 2130968972, 2130969100, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969456, 2130969480, 2130969483, 2130969537, 2130969538 };
	public static final int ATTRS_71_INDEX_0 = 0;
	public static final int ATTRS_71_INDEX_1 = 1;
	public static final int ATTRS_71_INDEX_2 = 2;
	public static final int ATTRS_71_INDEX_3 = 3;
	public static final int ATTRS_71_INDEX_4 = 4;
	public static final int ATTRS_71_INDEX_5 = 5;
	public static final int ATTRS_71_INDEX_6 = 6;
	public static final int ATTRS_71_INDEX_7 = 7;
	public static final int ATTRS_71_INDEX_8 = 8;
	public static final int ATTRS_71_INDEX_9 = 9;
	public static final int ATTRS_71_INDEX_10 = 10;
	public static final int ATTRS_71_INDEX_11 = 11;
	public static final int ATTRS_71_INDEX_12 = 12;
	public static final int ATTRS_71_INDEX_13 = 13;
	public static final int ATTRS_71_INDEX_14 = 14;
	public static final int ATTRS_71_INDEX_15 = 15;
	public static final int ATTRS_71_INDEX_16 = 16;
	public static final int ATTRS_71_INDEX_19 = 19;
	public static final int ATTRS_71_INDEX_20 = 20;
	/**
	 * This array has three ids with constants. 2130969477 is ATTRS_72_INDEX_1 here but position 4
	 * in ATTRS_27.
	 */
	public static final int[] ATTRS_72 = new int[]{ 2130968759, 2130969477, 2130969503 };
	public static final int ATTRS_72_INDEX_0 = 0;
	public static final int ATTRS_72_INDEX_1 = 1;
	public static final int ATTRS_72_INDEX_2 = 2;
	/**
	 * This array has ten ids, with constants for positions 1 to 4 and 6 to 9 only. Position 0
	 * (16843277) and position 5 (2130969375) can be read only with a literal index.
	 */
	public static final int[] ATTRS_73 = new int[]{ 16843277, 2130968925, 2130968926, 2130968927, 2130968928, 2130969375, 2130969439, 2130969756, 2130969757, 2130969758 };
	public static final int ATTRS_73_INDEX_1 = 1;
	public static final int ATTRS_73_INDEX_2 = 2;
	public static final int ATTRS_73_INDEX_3 = 3;
	public static final int ATTRS_73_INDEX_4 = 4;
	public static final int ATTRS_73_INDEX_6 = 6;
	public static final int ATTRS_73_INDEX_7 = 7;
	public static final int ATTRS_73_INDEX_8 = 8;
	public static final int ATTRS_73_INDEX_9 = 9;
	/**
	 * This array has ten ids, each with a constant. 16843191 is ATTRS_74_INDEX_0 here but at
	 * position 1 in ATTRS_71, so the two arrays' constants are off by one for the shared ids
	 * 16843191 to 16843194.
	 */
	public static final int[] ATTRS_74 = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130969136, 2130969148, 2130969149, 2130969156, 2130969157, 2130969161 };
	public static final int ATTRS_74_INDEX_0 = 0;
	public static final int ATTRS_74_INDEX_1 = 1;
	public static final int ATTRS_74_INDEX_2 = 2;
	public static final int ATTRS_74_INDEX_3 = 3;
	public static final int ATTRS_74_INDEX_4 = 4;
	public static final int ATTRS_74_INDEX_5 = 5;
	public static final int ATTRS_74_INDEX_6 = 6;
	public static final int ATTRS_74_INDEX_7 = 7;
	public static final int ATTRS_74_INDEX_8 = 8;
	public static final int ATTRS_74_INDEX_9 = 9;
	public static final int[] ATTRS_75 = new int[]{ 16843237, 2130968738, 2130968761, 2130968763, 2130968764, 2130968765, 2130968766, 2130969456, 2130969480, 2130969483, 2130969531, 2130969537, 2130969538 };
	/**
	 * This array has three ids with constants. 2130969726 is at position 2 here, but at position 1
	 * in ATTRS_78 and position 0 in ATTRS_120.
	 */
	public static final int[] ATTRS_76 = new int[]{ 2130968733, 2130968753, 2130969726 };
	public static final int ATTRS_76_INDEX_0 = 0;
	public static final int ATTRS_76_INDEX_1 = 1;
	public static final int ATTRS_76_INDEX_2 = 2;
	public static final int[] ATTRS_77 = new int[]{ 2130968941, 2130968943, 2130968944, 2130968946, 2130969172 };
	public static final int[] ATTRS_78 = new int[]{ 2130968733, 2130969726 };
	public static final int ATTRS_78_INDEX_0 = 0;
	public static final int ATTRS_78_INDEX_1 = 1;
	/**
	 * This array has two ids with constants. ATTRS_79_INDEX_0 selects 2130969480, the same id that
	 * sits at position 13 of ATTRS_46.
	 */
	public static final int[] ATTRS_79 = new int[]{ 2130969480, 2130969483 };
	public static final int ATTRS_79_INDEX_0 = 0;
	public static final int ATTRS_79_INDEX_1 = 1;
	/**
	 * ATTRS_81 differs only in its first id. 16844159 and 2130969249 sit at positions 1 and 2 in
	 * both arrays, so ATTRS_80_INDEX_2 and ATTRS_81_INDEX_2 both read 2130969249.
	 */
	public static final int[] ATTRS_80 = new int[]{ 16843958, 16844159, 2130969249 };
	public static final int ATTRS_80_INDEX_0 = 0;
	public static final int ATTRS_80_INDEX_1 = 1;
	public static final int ATTRS_80_INDEX_2 = 2;
	public static final int[] ATTRS_81 = new int[]{ 16842804, 16844159, 2130969249 };
	public static final int ATTRS_81_INDEX_0 = 0;
	public static final int ATTRS_81_INDEX_1 = 1;
	public static final int ATTRS_81_INDEX_2 = 2;
	public static final int[] ATTRS_82 = new int[]{ 2130968805, 2130969165 };
	/**
	 * This array has five ids with constants 0 to 4. ATTRS_83_INDEX_4 reads 2130969678.
	 */
	public static final int[] ATTRS_83 = new int[]{ 2130969268, 2130969270, 2130969369, 2130969546, 2130969678 };
	public static final int ATTRS_83_INDEX_0 = 0;
	public static final int ATTRS_83_INDEX_1 = 1;
	public static final int ATTRS_83_INDEX_2 = 2;
	public static final int ATTRS_83_INDEX_3 = 3;
	public static final int ATTRS_83_INDEX_4 = 4;
	public static final int[] ATTRS_84 = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static final int[] ATTRS_85 = new int[]{ 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968876, 2130969106, 2130969107, 2130969377, 2130969487, 2130969698 };
	public static final int[] ATTRS_86 = new int[]{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969426, 2130969539 };
	public static final int[] ATTRS_87 = new int[]{ 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336 };
	public static final int[] ATTRS_88 = new int[]{ 2130968628, 2130968630, 2130968952, 2130969359, 2130969361, 2130969403, 2130969432, 2130969433, 2130969434, 2130969715 };
	public static final int[] ATTRS_89 = new int[]{ 2130969379, 2130969382 };
	public static final int[] ATTRS_90 = new int[]{ 2130968633, 2130968913, 2130969174, 2130969337, 2130969360, 2130969491 };
	public static final int[] ATTRS_91 = new int[]{ 2130968929, 2130969175 };
	public static final int[] ATTRS_92 = new int[]{ 2130969588, 2130969589, 2130969590 };
	public static final int[] ATTRS_93 = new int[]{ 16843093, 16843097, 16843173, 2130969271, 2130969480 };
	public static final int[] ATTRS_94 = new int[]{ 2130968663, 2130968972, 2130969134, 2130969135, 2130969140, 2130969141, 2130969145, 2130969146, 2130969147, 2130969159, 2130969160, 2130969161, 2130969170, 2130969323 };
	public static final int[] ATTRS_95 = new int[]{ 2130969079, 2130969143, 2130969324, 2130969388, 2130969394 };
	/**
	 * This array has 35 ids, with constants for positions 0 to 27 and 30 to 34. Positions 28 and
	 * 29 hold 2130969480 and 2130969483 and have no named constant.
	 */
	public static final int[] ATTRS_96 = new int[]{ 16842931, 16842964, 16842973, 16843039, 2130968704, 2130968943, 2130968944, 2130968963, 2130968972, 2130969079, 2130969135, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969158, 2130969161, 2130969162, 2130969323, 2130969480, 2130969483, 2130969540, 2130969541, 2130969542, 2130969543, 2130969699 };
	public static final int ATTRS_96_INDEX_0 = 0;
	public static final int ATTRS_96_INDEX_1 = 1;
	public static final int ATTRS_96_INDEX_2 = 2;
	public static final int ATTRS_96_INDEX_3 = 3;
	public static final int ATTRS_96_INDEX_4 = 4;
	public static final int ATTRS_96_INDEX_5 = 5;
	public static final int ATTRS_96_INDEX_6 = 6;
	public static final int ATTRS_96_INDEX_7 = 7;
	public static final int ATTRS_96_INDEX_8 = 8;
	public static final int ATTRS_96_INDEX_9 = 9;
	public static final int ATTRS_96_INDEX_10 = 10;
	public static final int ATTRS_96_INDEX_11 = 11;
	public static final int ATTRS_96_INDEX_12 = 12;
	public static final int ATTRS_96_INDEX_13 = 13;
	public static final int ATTRS_96_INDEX_14 = 14;
	public static final int ATTRS_96_INDEX_15 = 15;
	public static final int ATTRS_96_INDEX_16 = 16;
	public static final int ATTRS_96_INDEX_17 = 17;
	public static final int ATTRS_96_INDEX_18 = 18;
	public static final int ATTRS_96_INDEX_19 = 19;
	public static final int ATTRS_96_INDEX_20 = 20;
	public static final int ATTRS_96_INDEX_21 = 21;
	public static final int ATTRS_96_INDEX_22 = 22;
	public static final int ATTRS_96_INDEX_23 = 23;
	public static final int ATTRS_96_INDEX_24 = 24;
	public static final int ATTRS_96_INDEX_25 = 25;
	public static final int ATTRS_96_INDEX_26 = 26;
	public static final int ATTRS_96_INDEX_27 = 27;
	/**
	 * The value follows ATTRS_96_INDEX_27, and ATTRS_96_INDEX_30 selects 2130969540.
	 */
	public static final int ATTRS_96_INDEX_30 = 30;
	public static final int ATTRS_96_INDEX_31 = 31;
	public static final int ATTRS_96_INDEX_32 = 32;
	public static final int ATTRS_96_INDEX_33 = 33;
	public static final int ATTRS_96_INDEX_34 = 34;
	public static final int[] ATTRS_97 = new int[]{ 2130968802, 2130969587 };
	public static final int[] ATTRS_98 = new int[]{ 2130968643, 2130968948, 2130968949, 2130968950, 2130969248, 2130969312, 2130969319, 2130969365, 2130969373, 2130969384, 2130969457, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969700, 2130969701, 2130969702 };
	public static final int[] ATTRS_99 = new int[]{ 16843126, 16843465, 2130969385 };
	public static final int[] ATTRS_100 = new int[]{ 2130969528 };
	public static final int[] ATTRS_101 = new int[]{ 16842972, 16843551, 2130969216, 2130969360, 2130969737 };
	/**
	 * This array holds one id, 2130969303, which is position 1 of ATTRS_30.
	 */
	public static final int[] ATTRS_102 = new int[]{ 2130969303 };
	public static final int ATTRS_102_INDEX_0 = 0;
	public static final int[] ATTRS_103 = new int[]{ 2130969328, 2130969729 };
	public static final int[] ATTRS_104 = new int[]{ 2130969387, 2130969393 };
	public static final int[] ATTRS_105 = new int[]{ 16842948, 16842987, 16842993, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969176, 2130969454, 2130969509, 2130969520 };
	/**
	 * This array holds one id. ATTRS_106_INDEX_0 is its only valid position, and any other index
	 * throws.
	 */
	public static final int[] ATTRS_106 = new int[]{ 2130969130 };
	public static final int ATTRS_106_INDEX_0 = 0;
	public static final int[] ATTRS_107 = new int[]{ 2130968694 };
	public static final int ATTRS_107_INDEX_0 = 0;
	public static final int[] ATTRS_108 = new int[]{ 16842970, 16843039, 16843296, 16843364, 2130968807, 2130968867, 2130968930, 2130969075, 2130969108, 2130969173, 2130969435, 2130969436, 2130969471, 2130969472, 2130969544, 2130969553, 2130969738 };
	/**
	 * This array has ten ids with constants. The run skips 2130968900, so ATTRS_109_INDEX_5
	 * selects 2130968901. An id's position here cannot be computed by subtracting the first id.
	 */
	public static final int[] ATTRS_109 = new int[]{ 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905 };
	public static final int ATTRS_109_INDEX_0 = 0;
	public static final int ATTRS_109_INDEX_1 = 1;
	public static final int ATTRS_109_INDEX_2 = 2;
	public static final int ATTRS_109_INDEX_3 = 3;
	public static final int ATTRS_109_INDEX_4 = 4;
	public static final int ATTRS_109_INDEX_5 = 5;
	public static final int ATTRS_109_INDEX_6 = 6;
	public static final int ATTRS_109_INDEX_7 = 7;
	public static final int ATTRS_109_INDEX_8 = 8;
	public static final int ATTRS_109_INDEX_9 = 9;
	public static final int[] ATTRS_110 = new int[]{ 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130969480, 2130969483, 2130969537, 2130969538 };
	public static final int[] ATTRS_111 = new int[]{ 16842766, 16842788, 16843078, 16843486, 16843487, 2130969077, 2130969078, 2130969168, 2130969169, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969667, 2130969668, 2130969669, 2130969673, 2130969705, 2130969706, 2130969707, 2130969709 };
	public static final int[] ATTRS_112 = new int[]{ 2130969506, 2130969507, 2130969508 };
	/**
	 * This array has eight ids, each with a constant. ATTRS_113_INDEX_6 reads 2130968972.
	 */
	public static final int[] ATTRS_113 = new int[]{ 16843039, 2130968612, 2130968631, 2130968658, 2130968663, 2130968664, 2130968972, 2130969313 };
	public static final int ATTRS_113_INDEX_0 = 0;
	public static final int ATTRS_113_INDEX_1 = 1;
	public static final int ATTRS_113_INDEX_2 = 2;
	public static final int ATTRS_113_INDEX_3 = 3;
	public static final int ATTRS_113_INDEX_4 = 4;
	public static final int ATTRS_113_INDEX_5 = 5;
	public static final int ATTRS_113_INDEX_6 = 6;
	public static final int ATTRS_113_INDEX_7 = 7;
	public static final int[] ATTRS_114 = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969421 };
	public static final int[] ATTRS_115 = new int[]{ 16842960, 2130968874 };
	/**
	 * The contents are the same as ATTRS_8, but this is a separate array object.
	 */
	public static final int[] ATTRS_116 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] ATTRS_117 = new int[]{ 16843161 };
	public static final int[] ATTRS_118 = new int[]{ 2130968931 };
	public static final int[] ATTRS_119 = new int[]{ 16843044, 16843045, 16843074, 2130969492, 2130969513, 2130969555, 2130969556, 2130969558, 2130969664, 2130969665, 2130969666, 2130969704, 2130969711, 2130969712 };
	public static final int[] ATTRS_120 = new int[]{ 2130969726 };
	public static final int[] ATTRS_121 = new int[]{ 16842754, 16842994, 16843087 };
	/**
	 * This array has 26 ids, each with a constant. The run skips 2130969581 and 2130969583, so
	 * ATTRS_122_INDEX_22 selects 2130969582 and ATTRS_122_INDEX_23 selects 2130969584.
	 */
	public static final int[] ATTRS_122 = new int[]{ 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969582, 2130969584, 2130969585, 2130969586 };
	public static final int ATTRS_122_INDEX_0 = 0;
	public static final int ATTRS_122_INDEX_1 = 1;
	public static final int ATTRS_122_INDEX_2 = 2;
	public static final int ATTRS_122_INDEX_3 = 3;
	public static final int ATTRS_122_INDEX_4 = 4;
	public static final int ATTRS_122_INDEX_5 = 5;
	public static final int ATTRS_122_INDEX_6 = 6;
	public static final int ATTRS_122_INDEX_7 = 7;
	public static final int ATTRS_122_INDEX_8 = 8;
	public static final int ATTRS_122_INDEX_9 = 9;
	public static final int ATTRS_122_INDEX_10 = 10;
	public static final int ATTRS_122_INDEX_11 = 11;
	public static final int ATTRS_122_INDEX_12 = 12;
	public static final int ATTRS_122_INDEX_13 = 13;
	public static final int ATTRS_122_INDEX_14 = 14;
	public static final int ATTRS_122_INDEX_15 = 15;
	public static final int ATTRS_122_INDEX_16 = 16;
	public static final int ATTRS_122_INDEX_17 = 17;
	public static final int ATTRS_122_INDEX_18 = 18;
	public static final int ATTRS_122_INDEX_19 = 19;
	public static final int ATTRS_122_INDEX_20 = 20;
	public static final int ATTRS_122_INDEX_21 = 21;
	public static final int ATTRS_122_INDEX_22 = 22;
	public static final int ATTRS_122_INDEX_23 = 23;
	public static final int ATTRS_122_INDEX_24 = 24;
	public static final int ATTRS_122_INDEX_25 = 25;
	/**
	 * This array has 16 ids, with constants for positions 0 to 10, 12 and 14. Positions 11
	 * (16844165), 13 (2130969065) and 15 (2130969646) have no named constant.
	 */
	public static final int[] ATTRS_123 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969056, 2130969065, 2130969591, 2130969646 };
	public static final int ATTRS_123_INDEX_0 = 0;
	public static final int ATTRS_123_INDEX_1 = 1;
	public static final int ATTRS_123_INDEX_2 = 2;
	public static final int ATTRS_123_INDEX_3 = 3;
	public static final int ATTRS_123_INDEX_4 = 4;
	public static final int ATTRS_123_INDEX_5 = 5;
	public static final int ATTRS_123_INDEX_6 = 6;
	public static final int ATTRS_123_INDEX_7 = 7;
	public static final int ATTRS_123_INDEX_8 = 8;
	public static final int ATTRS_123_INDEX_9 = 9;
	public static final int ATTRS_123_INDEX_10 = 10;
	public static final int ATTRS_123_INDEX_12 = 12;
	public static final int ATTRS_123_INDEX_14 = 14;
	/**
	 * This array holds one id, read through ATTRS_124_INDEX_0.
	 */
	public static final int[] ATTRS_124 = new int[]{ 2130969641 };
	public static final int ATTRS_124_INDEX_0 = 0;
	/**
	 * This array has 67 ids, with constants for positions 0 to 56 and 59 to 66. Positions 57 and
	 * 58 hold 2130969480 and 2130969483 and have no named constant.
	 */
	public static final int[] ATTRS_125 = new int[]{ 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968996, 2130969081, 2130969082, 2130969083, 2130969084, 2130969091, 2130969092, 2130969093, 2130969094, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969411, 2130969412, 2130969413, 2130969423, 2130969424, 2130969425, 2130969480, 2130969483, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969550, 2130969551, 2130969552 };
	public static final int ATTRS_125_INDEX_0 = 0;
	public static final int ATTRS_125_INDEX_1 = 1;
	public static final int ATTRS_125_INDEX_2 = 2;
	public static final int ATTRS_125_INDEX_3 = 3;
	public static final int ATTRS_125_INDEX_4 = 4;
	public static final int ATTRS_125_INDEX_5 = 5;
	public static final int ATTRS_125_INDEX_6 = 6;
	public static final int ATTRS_125_INDEX_7 = 7;
	public static final int ATTRS_125_INDEX_8 = 8;
	public static final int ATTRS_125_INDEX_9 = 9;
	public static final int ATTRS_125_INDEX_10 = 10;
	public static final int ATTRS_125_INDEX_11 = 11;
	public static final int ATTRS_125_INDEX_12 = 12;
	public static final int ATTRS_125_INDEX_13 = 13;
	public static final int ATTRS_125_INDEX_14 = 14;
	public static final int ATTRS_125_INDEX_15 = 15;
	public static final int ATTRS_125_INDEX_16 = 16;
	public static final int ATTRS_125_INDEX_17 = 17;
	public static final int ATTRS_125_INDEX_18 = 18;
	public static final int ATTRS_125_INDEX_19 = 19;
	public static final int ATTRS_125_INDEX_20 = 20;
	public static final int ATTRS_125_INDEX_21 = 21;
	public static final int ATTRS_125_INDEX_22 = 22;
	public static final int ATTRS_125_INDEX_23 = 23;
	public static final int ATTRS_125_INDEX_24 = 24;
	public static final int ATTRS_125_INDEX_25 = 25;
	public static final int ATTRS_125_INDEX_26 = 26;
	public static final int ATTRS_125_INDEX_27 = 27;
	public static final int ATTRS_125_INDEX_28 = 28;
	public static final int ATTRS_125_INDEX_29 = 29;
	public static final int ATTRS_125_INDEX_30 = 30;
	public static final int ATTRS_125_INDEX_31 = 31;
	public static final int ATTRS_125_INDEX_32 = 32;
	public static final int ATTRS_125_INDEX_33 = 33;
	public static final int ATTRS_125_INDEX_34 = 34;
	public static final int ATTRS_125_INDEX_35 = 35;
	public static final int ATTRS_125_INDEX_36 = 36;
	public static final int ATTRS_125_INDEX_37 = 37;
	public static final int ATTRS_125_INDEX_38 = 38;
	public static final int ATTRS_125_INDEX_39 = 39;
	public static final int ATTRS_125_INDEX_40 = 40;
	public static final int ATTRS_125_INDEX_41 = 41;
	public static final int ATTRS_125_INDEX_42 = 42;
	public static final int ATTRS_125_INDEX_43 = 43;
	public static final int ATTRS_125_INDEX_44 = 44;
	public static final int ATTRS_125_INDEX_45 = 45;
	public static final int ATTRS_125_INDEX_46 = 46;
	public static final int ATTRS_125_INDEX_47 = 47;
	public static final int ATTRS_125_INDEX_48 = 48;
	public static final int ATTRS_125_INDEX_49 = 49;
	public static final int ATTRS_125_INDEX_50 = 50;
	public static final int ATTRS_125_INDEX_51 = 51;
	public static final int ATTRS_125_INDEX_52 = 52;
	public static final int ATTRS_125_INDEX_53 = 53;
	public static final int ATTRS_125_INDEX_54 = 54;
	public static final int ATTRS_125_INDEX_55 = 55;
	public static final int ATTRS_125_INDEX_56 = 56;
	/**
	 * The value jumps from 56 to 59, and ATTRS_125_INDEX_59 selects 2130969523.
	 */
	public static final int ATTRS_125_INDEX_59 = 59;
	public static final int ATTRS_125_INDEX_60 = 60;
	public static final int ATTRS_125_INDEX_61 = 61;
	public static final int ATTRS_125_INDEX_62 = 62;
	public static final int ATTRS_125_INDEX_63 = 63;
	public static final int ATTRS_125_INDEX_64 = 64;
	public static final int ATTRS_125_INDEX_65 = 65;
	public static final int ATTRS_125_INDEX_66 = 66;
	/**
	 * This array has three ids with constants. 16842804 is at position 0 here, just as in
	 * ATTRS_16, ATTRS_17, ATTRS_81 and ATTRS_128.
	 */
	public static final int[] ATTRS_126 = new int[]{ 16842804, 2130968984, 2130968985 };
	public static final int ATTRS_126_INDEX_0 = 0;
	public static final int ATTRS_126_INDEX_1 = 1;
	public static final int ATTRS_126_INDEX_2 = 2;
	/**
	 * This array has no position constants. The run 2130968877 to 2130968882 sits at positions 5
	 * to 10 here but at positions 3 to 8 in ATTRS_1.
	 */
	public static final int[] ATTRS_127 = new int[]{ 16842927, 16843072, 2130968727, 2130968815, 2130968816, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130969267, 2130969269, 2130969314, 2130969323, 2130969367, 2130969368, 2130969421, 2130969545, 2130969547, 2130969548, 2130969677, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969688, 2130969689 };
	public static final int[] ATTRS_128 = new int[]{ 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663 };
	public static final int[] ATTRS_129 = new int[]{ 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969713 };
	public static final int[] ATTRS_130 = new int[]{ 16842960, 2130968650, 2130968870, 2130968871, 2130968967, 2130969175, 2130969357, 2130969403, 2130969521, 2130969714, 2130969716 };
	public static final int[] ATTRS_131 = new int[]{ 2130968874, 2130969448, 2130969449, 2130969450, 2130969451 };
	public static final int[] ATTRS_132 = new int[]{ 16842752, 16842970, 2130969389, 2130969392, 2130969656 };
	public static final int[] ATTRS_133 = new int[]{ 16842964, 2130968663, 2130968664 };
	/**
	 * This array holds one id, 16842948, which is position 0 of ATTRS_35, ATTRS_36, ATTRS_38 and
	 * ATTRS_63 but position 1 of ATTRS_64.
	 */
	public static final int[] ATTRS_134 = new int[]{ 16842948 };
	/**
	 * This array has three ids and no position constants, so callers must use literal indexes 0 to
	 * 2.
	 */
	public static final int[] ATTRS_135 = new int[]{ 16842960, 16842994, 16842995 };
}
