/*
 * Fetches one program by id through the repository's channel DAO.
 */
package app.repository

suspend fun ProgramWithIdCall(repository: ChannelRepository, programId: Int) =
    repository.dao.findProgram(programId)
