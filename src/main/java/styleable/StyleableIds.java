package styleable;

public abstract class StyleableIds {

  public static final int[] attrGroupA = new int[] {2130968576};
  public static final int[] attrGroupB = new int[0] ;
  public static final int[] attrGroupC = new int[] {2130968577, 2130968578};
  public static final int[] attrGroupD = new int[] {2130968579, 2130968580};
  public static final int[] attrGroupE = new int[] {2130969156, 2130969300, 2130969536, 2130969665, 2130969666, 2130969667, 2130970023};
  public static final int[] attrGroupF = new int[] {2130968581, 2130968582, 2130968583};
  public static final int[] attrGroupG = new int[0] ;
  public static final int[] attrGroupH = new int[] {2130968584, 2130968585, 2130968586};
  public static final int[] attrGroupI = new int[] {2130968587, 2130968588, 2130968589};
  public static final int[] attrGroupJ = new int[] {2130968590, 2130968591};
  public static final int[] attrGroupK = new int[] {2130968592, 2130968593, 2130968594};
  public static final int[] attrGroupL = new int[] {2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602};
  public static final int[] attrGroupM = new int[] {2130970245, 2130970246, 2130970247, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272};
  public static final int[] attrGroupN = new int[] {2130969234, 2130970048, 2130970050};
}
