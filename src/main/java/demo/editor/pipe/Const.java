/*
 * Property-name keys shared by the pipe element types: the hole index, inner colour and inner
 * stroke of any pipe, the hole count and centre-hole flag of round pipes, and the cell-count
 * matrix and direction of square pipes.
 */
package demo.editor.pipe;

/**
 * 定义属性常量
 *
 */
public class Const {

	//管道抽像类
	public static final String PROPERTYNAME_ABSTRACTPIPE_HOLEINDEX = "holeIndex"; //孔位索引(从0开始)
	public static final String PROPERTYNAME_ABSTRACTPIPE_INNERCOLOR = "innerColor"; //管道孔的颜色
	public static final String PROPERTYNAME_ABSTRACTPIPE_INNERSTROKE = "innerStroke"; //管道孔内环的宽度

	//RoundPipe属性
	public static final String PROPERTYNAME_ROUNDPIPE_HOLECOUNT = "holeCount"; //孔的个数
	public static final String PROPERTYNAME_ROUNDPIPE_CENTERHOLE = "centerHole"; //是否有中心孔

	//SquarePipe属性
	public static final String PROPERTYNAME_SQUAREPIPE_CELLCOUNTS = "cellCounts"; //孔矩阵数据
	public static final String PROPERTYNAME_SQUAREPIPE_DIRECTION = "direction"; //单元格排列方向
}
