/*
 * Rebuilds the owner picker list: it fetches members, adds the current owner if missing, keeps
 * names containing the query (ignoring case), sorts them by name and marks the current owner
 * checked.
 */
package ui.viewmodels

import app.project.model.UserDto
import app.ui.items.UserItem

object FilterOwners {

	/** Загружает пользователей и фильтрует их по подстроке [query]. */
	suspend fun SelectOwnerViewModel.filter(query: String) {
		val ownersDto = ownerRepository.getMembers(ownerName)
		val liveData = ownerLiveData
		val listOwners = ownersDto.users
		val assigned = owner
		// Appending the assigned owner keeps them listed and checkable even when the fetched
		// members lack them.
		val dataList = if (!listOwners.contains(assigned)) listOwners + assigned else listOwners
		val itemList = dataList.filter { it.name.contains(query, true) }.sortedWith(OwnerNameComparator())
			.map { dto ->
				UserItem(
					id = dto.userId,
					name = dto.name,
					photoUrl = dto.photoUrl,
					enabled = dto.enabled,
					checked = dto.userId == assigned.userId
				)
			}
		liveData.value = itemList
	}

	/** Сравнитель для сортировки по имени. */
	private class OwnerNameComparator : Comparator<UserDto> {
		override fun compare(o1: UserDto, o2: UserDto): Int {
			return compareValues(o1.name, o2.name)
		}
	}
}
