package com.app.core.ui.main.jobs.table;

import com.app.core.ui.components.table.AlternatingRowTable;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class JobTable extends AlternatingRowTable
{
  private List<ColumnType> columns;
  private List<Float> columnWidths;
  private DownloadJobTableModel model;

  /**
   * The list is built and then entry 1 is removed, so only FIRST_COLUMN is shown. The widths list
   * is indexed by column position.
   */
  public JobTable()
  {
    this.columns = new ArrayList<>(Arrays.asList(new ColumnType[] { ColumnType.FIRST_COLUMN, ColumnType.SECOND_COLUMN }));
    columns.remove(1);
    this.columnWidths = Arrays.asList(new Float[] { Float.valueOf(2.0F), Float.valueOf(44.0F), Float.valueOf(9.0F), Float.valueOf(9.0F), Float.valueOf(9.0F), Float.valueOf(9.0F), Float.valueOf(9.0F), Float.valueOf(9.0F), Float.valueOf(9.0F) });

    init(this.columns);
  }

  /**
   * columnWidths needs at least as many entries as columns, or applyColumnWidths throws.
   */
  public JobTable(List<ColumnType> columns, List<Float> columnWidths) {
    this.columns = columns;
    this.columnWidths = columnWidths;
    init(columns);
  }

  protected final void init(List<ColumnType> columns)
  {
    this.model = new DownloadJobTableModel(columns);
    setModel(this.model);

    getTableHeader().setPreferredSize(new Dimension(0, 20));
    applyColumnWidths();
    addMouseListener(new TableClickAdapter(this));
  }

  public DownloadJobTableModel getJobModel() {
    return this.model;
  }

  public List<UrlDownloadJob> getJobs() {
    return this.model.getJobs();
  }

  /**
   * Converts the view index to a model index so that sorting and filtering don't select the wrong
   * job.
   */
  public UrlDownloadJob getSelectedJob() {
    int viewRow = getSelectedRow();
    if (viewRow == -1) {
      clearSelection();
      return null;
    }
    int modelRow = convertRowIndexToModel(viewRow);
    return this.model.getJob(modelRow);
  }

  /**
   * Hidden columns are set to zero width; others use weight × 100, so 9.0 gives 900 and 44.0 gives
   * 4400.
   */
  private void applyColumnWidths()
  {
    TableColumnModel columnModel = getColumnModel();

    for (int i = 0; i < this.columns.size(); i++) {
      ColumnType column = this.columns.get(i);
      TableColumn tableColumn = columnModel.getColumn(i);
      if (column.isHidden()) {
        tableColumn.setMinWidth(0);
        tableColumn.setMaxWidth(0);
        tableColumn.setPreferredWidth(0);
      } else {
        tableColumn.setPreferredWidth(Math.round(this.columnWidths.get(i) * 100.0F));
      }
    }
  }

  public void removeJob(UrlDownloadJob job) {
    this.model.removeJob(job);
  }

  public void clearJobs() {
    this.model.clearJobs();
  }

  public void addJob(UrlDownloadJob job) {
    this.model.addJob(job);
  }

  public void refreshJobs() {
    this.model.removeAllJobs();
  }

  /**
   * Clears the jobs before stopping the model.
   */
  public void shutdown() {
    clearJobs();
    this.model.stop();
  }

  @Override
  public final void setModel(TableModel dataModel)
  {
    if (dataModel == null) return;
    super.setModel(dataModel);
  }
}
